[when]There is a fact=f : RuleFact()
[then]Mark it {rule}=f.fire("{rule}");
