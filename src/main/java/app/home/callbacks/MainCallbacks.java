package app.home.callbacks;

/**
 * Implemented by the activity that hosts the Mine drawer (MainActivity); MineFragment refuses any
 * other host.
 */
public interface MainCallbacks {
}
