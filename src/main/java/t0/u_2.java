package t0;

import androidx.transition.Transition;

/**
 * androidx.transition.Transition under the name the shrunk code uses.
 */
public abstract class u_2 extends Transition {
}
