// Stand-in for a non-public internal of appcompat (SearchView suggestions callback) that merged library code here refers to: only the members it calls.
package queries;

import java.util.List;

public interface QueryCallback {
    void deliver(String query, List results);
}
