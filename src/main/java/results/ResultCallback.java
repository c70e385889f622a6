package results;

/** Maps one result to another (HashTagMultiCallback wraps a ViewState in an ObjectWrapper). */
public interface ResultCallback {
    Object apply(Object value);
}
