// Stand-in for the ILOG JRules rule session API.
package ilog.rules.bres.session;

public class IlrSessionDescriptor {
    public void setUserData(Object userData) {
    }
}
