package drabevan.urouting;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import javax.enterprise.util.TypeLiteral;

import org.jboss.weld.environment.se.Weld;
import org.jboss.weld.environment.se.WeldContainer;

import drabevan.core.cdi.ProducerFactory;
import drabevan.core.cdi.ProviderContext;
import drabevan.core.cdi.ServiceProviderException;

/**
 * Plays the host: starts Weld on the main classes, looks up every ProducerFactory bean and prints
 * what each provide returns.
 */
public class Example {

	/**
	 * Starts Weld on the classes of src/main only, as the host would.
	 */
	static WeldContainer start() {
		// Discovery is off, so beans come only from this class's package and its subpackages.
		return new Weld().disableDiscovery().addPackages( true, ContextProducerFactoryLoader.class ).initialize();
	}

	/**
	 * Every ProducerFactory bean of the container, in the order of their class names.
	 */
	static List<ProducerFactory<?>> providers( final WeldContainer container ) {
		final List<ProducerFactory<?>> providers = new ArrayList<>();
		// The wildcard literal matches ProducerFactory beans of every product type.
		container.select( new TypeLiteral<ProducerFactory<?>>() {} ).forEach( providers::add );
		// The container gives no fixed order, so sorting keeps output and tests repeatable.
		providers.sort( Comparator.comparing( provider -> provider.getClass().getName() ) );
		return providers;
	}

	public static void main( final String[] args ) throws ServiceProviderException {
		// Closes the container even when provide throws.
		try ( WeldContainer container = start() ) {
			for ( final ProducerFactory<?> provider : providers( container ) ) {
				System.out.println( provider.getClass().getSimpleName() + " -> " + provider.provide( new ProviderContext() ) );
			}
		}
	}
}
