package core;

/** A state value of a view, handed on wrapped in an ObjectWrapper. */
public class ViewState {
    public final Object value;

    public ViewState(Object value) {
        this.value = value;
    }
}
