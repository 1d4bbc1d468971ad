/*
 * Checks the provider beans that Weld finds in the main classes: each of four product types has
 * eight ProducerFactory beans, each bean returns a new instance of its type on every provide call,
 * and each wraps its loader's failure in ServiceProviderException. All tests share one container,
 * started before them and closed after.
 */
package drabevan.urouting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

import javax.enterprise.util.TypeLiteral;

import org.jboss.weld.environment.se.WeldContainer;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import drabevan.core.cdi.ProducerFactory;
import drabevan.core.cdi.ProviderContext;
import drabevan.core.cdi.ServiceProviderException;
import drabevan.urouting.api.ContextProducerFactory;
import drabevan.urouting.api.ConverterFactory;

public class ProvidersTest {

	private static WeldContainer container;

	@BeforeClass
	public static void startContainer() {
		container = Example.start();
	}

	@AfterClass
	public static void stopContainer() {
		container.close();
	}

	@Test
	public void suppliesContextProducerFactory() throws ServiceProviderException {
		assertEightProvide( new TypeLiteral<ProducerFactory<ContextProducerFactory>>() {}, ContextProducerFactory.class );
	}

	@Test
	public void suppliesConverterFactory() throws ServiceProviderException {
		assertEightProvide( new TypeLiteral<ProducerFactory<ConverterFactory>>() {}, ConverterFactory.class );
	}

	@Test
	public void suppliesRoutingMethodExceptionHandler() throws ServiceProviderException {
		assertEightProvide( new TypeLiteral<ProducerFactory<RoutingMethodExceptionHandler>>() {},
				RoutingMethodExceptionHandler.class );
	}

	@Test
	public void suppliesSerializerAndUnserializerProvider() throws ServiceProviderException {
		assertEightProvide( new TypeLiteral<ProducerFactory<SerializerAndUnserializerProvider>>() {},
				SerializerAndUnserializerProvider.class );
	}

	/**
	 * Each provider asks its loader again on every call, so two calls give two products.
	 */
	private static <T> void assertEightProvide( final TypeLiteral<ProducerFactory<T>> type, final Class<T> product )
			throws ServiceProviderException {
		// Counts the beans resolved for this exact parameterized type; the total must be eight.
		int count = 0;
		for ( final ProducerFactory<T> provider : container.select( type ) ) {
			final T first = provider.provide( new ProviderContext() );
			assertTrue( product.isInstance( first ) );
			// The loaders build a new product per call, so a provider that cached its product
			// would fail here.
			assertNotSame( first, provider.provide( new ProviderContext() ) );
			count++;
		}
		assertEquals( 8, count );
	}

	@Test
	public void wrapsEveryLoaderFailure() throws Exception {
		final Error failure = new LinkageError( "loader failed" );
		// Keyed by loader class, so a field's declared type picks the matching failing loader;
		// every override throws the same Error, so identity can be asserted later.
		final Map<Class<?>, Object> failingLoaders = Map.of(
				ContextProducerFactoryLoader.class, new ContextProducerFactoryLoader() {
					@Override
					public ContextProducerFactory produceFactory() {
						throw failure;
					}
				},
				ConverterFactoryLoader.class, new ConverterFactoryLoader() {
					@Override
					public ConverterFactory produceFactory() {
						throw failure;
					}
				},
				RoutingMethodExceptionHandlerLoader.class, new RoutingMethodExceptionHandlerLoader() {
					@Override
					public RoutingMethodExceptionHandler produceExceptionHandler() {
						throw failure;
					}
				},
				SerializerAndUnserializerProviderLoader.class, new SerializerAndUnserializerProviderLoader() {
					@Override
					public SerializerAndUnserializerProvider produceSerializerAndUnserializerProvider() {
						throw failure;
					}
				} );
		final List<ProducerFactory<?>> providers = Example.providers( container );
		// Four product types times eight providers each.
		assertEquals( 32, providers.size() );
		for ( final ProducerFactory<?> bean : providers ) {
			// A bean built by reflection gets no injection, so its loader field stays null and
			// provide must fail with a NullPointerException as cause.
			final ProducerFactory<?> unfilled = bean.getClass().getDeclaredConstructor().newInstance();
			assertTrue( causeOf( unfilled ) instanceof NullPointerException );
			final Field loader = bean.getClass().getDeclaredField( "factoryProvider" );
			// Fills the field by hand with the failing loader of its type; a LinkageError is an
			// Error, not an Exception, yet it must still come back as the cause.
			loader.set( unfilled, failingLoaders.get( loader.getType() ) );
			assertSame( failure, causeOf( unfilled ) );
		}
	}

	/**
	 * Returns the cause of the ServiceProviderException that provide throws; an unchecked
	 * exception reaches the test instead.
	 */
	private static Throwable causeOf( final ProducerFactory<?> provider ) {
		try {
			provider.provide( new ProviderContext() );
		} catch ( final ServiceProviderException e ) {
			return e.getCause();
		}
		fail( provider.getClass().getName() + " did not fail" );
		// Never reached, since fail throws; it only gives the method a return value.
		return null;
	}
}
