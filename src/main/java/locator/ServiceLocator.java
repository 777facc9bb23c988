package locator;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import platform.AppLogger;
import services.LoggerProvider;

/**
 * The app's services, one instance each, made on first use. An interface maps to the class that
 * implements it; any other class is its own implementation.
 */
public final class ServiceLocator {

    private static final Map<Class<?>, Class<?>> IMPLEMENTATIONS = Map.of(LoggerProvider.class, AppLogger.class,
            app.services.ErrorReporter.class, app.report.ReporterImpl.class,
            services.RemoteClientKey.class, clients.RemoteClient.class);

    private static final Map<Class<?>, Object> SERVICES = new ConcurrentHashMap<>();

    private ServiceLocator() {
    }

    @SuppressWarnings("unchecked")
    public static <T> T get(Class<T> type) {
        return (T) SERVICES.computeIfAbsent(type, ServiceLocator::create);
    }

    private static Object create(Class<?> type) {
        try {
            return IMPLEMENTATIONS.getOrDefault(type, type).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("No service " + type.getName(), e);
        }
    }
}
