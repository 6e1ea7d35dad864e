/*
 * Runs Drools rules against plain Java objects, with the rule sources set through Spring setters.
 * The rule base is compiled lazily on the first executeRules call. Each configured pattern is
 * resolved through the resource loader, every matching file is parsed (with the DSL if one is set)
 * into one package builder, and the result is published in the volatile ruleBase field. Each
 * execution then creates a new working memory, asserts the inputs, fires all rules and returns the
 * same objects it received. Callers therefore see the results as changes the rules made to those
 * objects.
 */
package ins.framework.rule;

import java.io.InputStreamReader;
import java.io.Reader;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.drools.FactHandle;
import org.drools.RuleBase;
import org.drools.RuleBaseFactory;
import org.drools.WorkingMemory;
import org.drools.compiler.DrlParser;
import org.drools.compiler.DroolsParserException;
import org.drools.compiler.PackageBuilder;
import org.drools.compiler.ParserError;
import org.drools.lang.descr.PackageDescr;
import org.springframework.beans.factory.BeanNameAware;
import org.springframework.context.ResourceLoaderAware;
import org.springframework.core.io.Resource;
import org.springframework.core.io.ResourceLoader;
import org.springframework.core.io.support.ResourcePatternResolver;
import org.springframework.core.io.support.ResourcePatternUtils;

public class DroolsRuleServiceImpl implements BeanNameAware, ResourceLoaderAware, RuleService {

    private static final Log logger = LogFactory.getLog(DroolsRuleServiceImpl.class);

    /**
     * Optional DSL file; when set, it is applied to every rule file.
     */
    private Resource         dslFile;

    /**
     * Spring resource patterns; each one may match several files, and every match is compiled.
     */
    private String[]         ruleFiles;

    private String           beanName;

    private ResourceLoader   resourceLoader;

    /**
     * Volatile so that threads reading it in getRuleBase without the lock see the rule base that
     * compileRuleBase published.
     */
    private volatile RuleBase ruleBase;

    /**
     * Null inputs are skipped. An object already in this working memory is updated with
     * modifyObject instead of being asserted twice, for example when the same object appears under
     * two map keys.
     */
    private void assertObject(WorkingMemory workingMemory, Object object) {
        if (object == null) {
            return;
        }
        FactHandle factHandle = workingMemory.getFactHandle(object);
        if (factHandle == null) {
            workingMemory.assertObject(object);
        } else {
            workingMemory.modifyObject(factHandle, object);
        }
    }

    /**
     * If compilation throws, the error is only logged and null is returned; the next call compiles
     * again.
     */
    private RuleBase getRuleBase() {
        if (ruleBase == null) {
            try {
                compileRuleBase();
            } catch (Exception e1) {
                logger.error(e1.getMessage(), e1);
            }
        }
        return ruleBase;
    }

    /**
     * The check is repeated inside the lock because getRuleBase tests ruleBase without holding it.
     * ruleBase is assigned only once every rule file is compiled, so a failure leaves it null.
     */
    private synchronized void compileRuleBase() throws Exception {
        if (ruleBase != null) {
            return;
        }
        // One builder collects the parsed descriptions of all rule files, so they end up in a
        // single package.
        PackageBuilder builder = new PackageBuilder();
        RuleBase newRuleBase = RuleBaseFactory.newRuleBase();
        if (ruleFiles != null) {
            ResourcePatternResolver resolver = ResourcePatternUtils
                .getResourcePatternResolver(resourceLoader);

            for (String rulePattern : ruleFiles) {
                Resource[] rules = resolver.getResources(rulePattern);
                for (Resource ruleFile : rules) {
                    try (Reader drlReader = new InputStreamReader(ruleFile.getInputStream(), "UTF-8")) {
                        PackageDescr packageDescr;
                        DrlParser parser = new DrlParser();
                        if (dslFile != null) {
                            // The parser reads the DSL to its end, so each rule file gets a reader of its own.
                            try (Reader dslReader = new InputStreamReader(dslFile.getInputStream(), "UTF-8")) {
                                packageDescr = parser.parse(drlReader, dslReader);
                            }
                        } else {
                            packageDescr = parser.parse(drlReader);
                        }
                        // The parser only records syntax errors; a rule it could not read would be dropped.
                        if (parser.hasErrors()) {
                            // Only the first parser error is reported, prefixed with the resource
                            // that failed.
                            throw new DroolsParserException(ruleFile + ": "
                                                            + ((ParserError) parser.getErrors().get(0)).getMessage());
                        }
                        builder.addPackage(packageDescr);
                    }
                }
            }
            // This line is reached only after every file has parsed; any exception above leaves
            // ruleBase unset.
            newRuleBase.addPackage(builder.getPackage());
        } else {
            // With no rule files, an empty rule base is still published, so no rules fire and no
            // later compile is attempted.
            logger.warn("DroolsTemplate" + beanName + "didn't set the rule files");
        }
        ruleBase = newRuleBase;
    }

    public void setBeanName(String beanName) {
        this.beanName = beanName;
    }

    public void setDslFile(Resource dslFile) {
        this.dslFile = dslFile;
    }

    public void setResourceLoader(ResourceLoader resourceLoader) {
        this.resourceLoader = resourceLoader;
    }

    public void setRuleFiles(String[] ruleFiles) {
        this.ruleFiles = ruleFiles;
    }

    public Object executeRules(String inputName, Object inputObject, String URL) {
        // A new working memory on each call keeps the facts of separate calls apart, while the
        // compiled rule base is shared.
        WorkingMemory wm = getRuleBase().newWorkingMemory();
        assertObject(wm, inputObject);
        wm.fireAllRules();
        return inputObject;

    }

    public Map executeRules(Map<String, Object> inputObjects, String URL) {
        WorkingMemory wm = getRuleBase().newWorkingMemory();
        // Only the map values are asserted; the keys are never seen by the rules.
        for (Object inputObject : inputObjects.values()) {
            assertObject(wm, inputObject);
        }
        wm.fireAllRules();

        // The same map is returned, and its values carry whatever the rules changed on them.
        return inputObjects;
    }

	public Object executeRules(String inputName, String outputName,
			Object inputObject, String URL) {
		// outputName is ignored; the input object itself is the result.
		return executeRules(inputName, inputObject, URL);
	}

}
