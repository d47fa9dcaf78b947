// Stand-in for Kotlin's ResultKt.throwOnFailure and Glance's Image composable
package support;

/**
 * image keeps only the provider, unlike Glance's Image.
 */
public final class Helpers {
    public static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }

    public static void image(ui.ResourceImage provider, Object contentDescription, Object modifier, int contentScale, composition.Composer composer, int changed, int defaults) {
        composer.nodes.add(provider);
    }
}
