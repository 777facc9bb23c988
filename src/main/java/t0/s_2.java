package t0;

import androidx.transition.Transition;

/**
 * Transition.TransitionListener under the name the shrunk code uses: a = onTransitionStart,
 * g = onTransitionEnd, b = onTransitionCancel.
 */
public interface s_2 extends Transition.TransitionListener {

    default void a(Transition transition) {
        onTransitionStart(transition);
    }

    default void g(Transition transition) {
        onTransitionEnd(transition);
    }

    default void b(Transition transition) {
        onTransitionCancel(transition);
    }
}
