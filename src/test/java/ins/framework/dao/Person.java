/*
 * JPA entity for the DAO tests with a generated Long id, a name and an age; only age has a setter,
 * so tests check updates through age.
 */
package ins.framework.dao;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;

@Entity
public class Person implements Serializable {
    private static final long serialVersionUID = 1L;

    @Id
    @GeneratedValue
    private Long id;
    private String name;
    private int age;

    /**
     * No-argument constructor that JPA needs to instantiate loaded rows; being protected keeps
     * tests on the two-argument one.
     */
    protected Person() {
    }

    public Person(String name, int age) {
        this.name = name;
        this.age = age;
    }

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }
}
