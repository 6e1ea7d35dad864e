// Stand-in for the ILOG JRules rule session API.
package ilog.rules.bres.session;

import java.io.PrintWriter;
import java.util.Properties;

public class IlrRuleSessionProviderFactory {
    public static final String SIMPLE_RULESESSION_PROVIDER = "simple";

    public static class Builder {
        public Builder(String providerName) {
        }

        public Builder(Properties properties) {
        }

        public Builder setLogger(PrintWriter logger) {
            return this;
        }

        /**
         * The name, properties and logger are all ignored, and this never throws the declared
         * exception, unlike JRules.
         */
        public IlrRuleSessionProvider build() throws IlrRuleSessionCreationException {
            return new IlrRuleSessionProvider();
        }
    }
}
