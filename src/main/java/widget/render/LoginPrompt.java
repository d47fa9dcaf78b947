package widget.render;

import kotlin.Unit;

/**
 * Composable content asking the user to log in, shown by a widget whose app has no server or no
 * login.
 */
public final class LoginPrompt implements kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
    public static final LoginPrompt content = new LoginPrompt();

    @Override
    public final Object invoke(Object scope, Object composerObj, Object changed) {
        composition.Composer $composer = (composition.Composer) composerObj;
        style.ColorSource color = ((theme.ThemeColors) $composer.consume(ui.Locals.colors)).contentColor;
        com.bumptech.glide.c_2.d("Log in to your server in the app", null, new text.TextStyle(color, null, null, 6), 0, $composer, 6, 10);
        return Unit.INSTANCE;
    }
}
