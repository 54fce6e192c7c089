package app.callbacks;

/**
 * Satisfies t2.b_2 and ignores every status it receives.
 */
public final class EmptyItemListener implements t2.b_2 {
    // Intentionally does nothing.
    @Override
    public final void a(t2.a_2 status) {
    }
}
