// Replacement of commons-jci-core for drools-compiler 3.0.4.
package org.apache.commons.jci.compilers;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.jci.problems.CompilationProblem;
import org.apache.commons.jci.readers.ResourceReader;
import org.apache.commons.jci.stores.ResourceStore;
import org.codehaus.commons.compiler.CompileException;
import org.codehaus.commons.compiler.Location;
import org.codehaus.commons.compiler.util.resource.Resource;
import org.codehaus.commons.compiler.util.resource.ResourceCreator;
import org.codehaus.commons.compiler.util.resource.StringResource;
import org.codehaus.janino.ClassLoaderIClassLoader;
import org.codehaus.janino.Compiler;

/** Hands the compiling on to Janino, which finds other classes through the given ClassLoader. */
public class EclipseJavaCompiler implements JavaCompiler {

    /**
     * The settings are ignored here, while commons-jci hands their options to the Eclipse
     * compiler.
     */
    public EclipseJavaCompiler(EclipseJavaCompilerSettings settings) {
    }

    public CompilationResult compile(String[] classNames, ResourceReader reader,
            ResourceStore store, ClassLoader classLoader) {
        // Only the named sources are read here; commons-jci also looks up other source types in
        // the reader, but here they must come from the class loader.
        Resource[] sources = new Resource[classNames.length];
        for (int i = 0; i < sources.length; i++) {
            String name = classNames[i].replace('.', '/') + ".java";
            sources[i] = new StringResource(name, new String(reader.getBytes(name)));
        }
        final String first = sources.length > 0 ? sources[0].getFileName() : null;
        final List<CompilationProblem> errors = new ArrayList<CompilationProblem>();
        final Map<String, byte[]> classes = new LinkedHashMap<String, byte[]>();
        Compiler compiler = new Compiler();
        compiler.setIClassLoader(new ClassLoaderIClassLoader(classLoader));
        compiler.setCompileErrorHandler(
            (message, location) -> errors.add(problem(location, first, message)));
        compiler.setClassFileCreator(new ResourceCreator() {
            public OutputStream createResource(final String name) {
                // a/B$C.class is stored as a.B$C
                return new ByteArrayOutputStream() {
                    public void close() {
                        classes.put(name.substring(0, name.length() - 6).replace('/', '.'),
                            toByteArray());
                    }
                };
            }

            public boolean deleteResource(String name) {
                return false;
            }
        });
        try {
            compiler.compile(sources);
        } catch (CompileException e) {
            if (errors.isEmpty()) {
                errors.add(problem(e.getLocation(), first, e.getMessage()));
            }
        } catch (IOException e) {
            errors.add(problem(null, first, e.getMessage()));
        }
        // Janino emits class files even for units with errors; Drools loads what it is given
        if (errors.isEmpty()) {
            for (Map.Entry<String, byte[]> entry : classes.entrySet()) {
                store.write(entry.getKey(), entry.getValue());
            }
        }
        return new CompilationResult(errors.toArray(new CompilationProblem[0]));
    }

    /** Problems without a location are laid on the first source. */
    private static CompilationProblem problem(Location location, String first,
            final String message) {
        final String fileName = location != null ? location.getFileName() : first;
        return new CompilationProblem() {
            public String getFileName() {
                return fileName;
            }

            public String getMessage() {
                return message;
            }
        };
    }
}
