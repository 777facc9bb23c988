package host;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

/**
 * Robolectric with a new sandbox for each test: each test is a new process of the app, whose
 * singletons, caches and background threads otherwise live from one test into the next.
 */
public class ProcessRunner extends RobolectricTestRunner {

    public ProcessRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        // A configuration of its own (naming this test) keys a sandbox of its own.
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquireClass("host.process." + method.getDeclaringClass().getName() + "." + method.getName())
                .build();
    }
}
