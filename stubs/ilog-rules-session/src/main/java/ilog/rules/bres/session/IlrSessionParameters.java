// Stand-in for the ILOG JRules rule session API.
package ilog.rules.bres.session;

import java.util.HashMap;
import java.util.Map;

public class IlrSessionParameters {
    private final Map<String, Object> parameters = new HashMap<String, Object>();

    public void setParameter(String name, Object value) {
        parameters.put(name, value);
    }

    public Map<String, Object> getParameters() {
        return parameters;
    }

    public Object getObjectValue(String name) {
        return parameters.get(name);
    }
}
