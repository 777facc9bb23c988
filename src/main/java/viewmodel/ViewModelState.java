package viewmodel;

/**
 * The lifecycle of a ViewModel for scoped subscriptions: CREATED until onCleared, then CLEARED.
 */
public enum ViewModelState {
    CREATED,
    CLEARED
}
