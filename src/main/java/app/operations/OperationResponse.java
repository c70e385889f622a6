/*
 * Holds the outcome of executing operations: a required FileType result plus an optional id
 * translation map, follow-up operations and retry delay in seconds, each read back through a plain
 * getter. The second constructor fills the optional values from a bit mask.
 */
package app.operations;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.Map;

public final class OperationResponse {
    private final Map<String, String> idTranslations;
    private final Integer retryAfterSeconds;
    private final FileType result;
    private final List<Operation> operations;

    public OperationResponse(FileType result, Map<String, String> map, List<? extends Operation> list, Integer num) {
        // Only result is null-checked, so the map, list and retry value may each be null; the list
        // reference is stored exactly as passed in.
        Intrinsics.checkNotNullParameter(result, "result");
        this.result = result;
        this.idTranslations = map;
        this.operations = (List<Operation>) list;
        this.retryAfterSeconds = num;
    }

    public final Map<String, String> getIdTranslations() {
        return this.idTranslations;
    }

    public final List<Operation> getOperations() {
        return this.operations;
    }

    public final FileType getResult() {
        return this.result;
    }

    public final Integer getRetryAfterSeconds() {
        return this.retryAfterSeconds;
    }

    // Kotlin default-arguments constructor: bits 2, 4 and 8 of the mask leave the optional values null
    public OperationResponse(FileType result, Map map, List list, Integer num, int defaultsMask, DefaultConstructorMarker marker) {
        // For example, a mask of 6 keeps num but sets both the map and the list to null.
        this(result, (defaultsMask & 2) != 0 ? null : map, (defaultsMask & 4) != 0 ? null : list, (defaultsMask & 8) != 0 ? null : num);
    }
}
