package tasks;

/**
 * Takes the result a successful task delivers (SuccessDispatcher's default kind hands it on
 * unchanged).
 */
public interface ResultConsumer {
    void accept(Object result);
}
