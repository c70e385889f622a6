/*
 * Carries three nullable strings, a project id, an app id and an API key, which are fixed at
 * construction and exposed through getters. Every constructor ends in the three-argument one.
 */
package app.config;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ProjectCredentials {

    private final String projectId;

    private final String appId;

    private final String apiKey;

    public ProjectCredentials() {
        // Mask 7 sets bits 1, 2 and 4, so the masking constructor nulls all three fields.
        this(null, null, null, 7, null);
    }

    public final String getApiKey() {
        return this.apiKey;
    }

    public final String getAppId() {
        return this.appId;
    }

    public final String getProjectId() {
        return this.projectId;
    }

    public ProjectCredentials(String projectId, String appId, String apiKey) {
        this.projectId = projectId;
        this.appId = appId;
        this.apiKey = apiKey;
    }

    // Each set bit in mask replaces the matching argument with null.
    public ProjectCredentials(String projectId, String appId, String apiKey, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : projectId, (mask & 2) != 0 ? null : appId, (mask & 4) != 0 ? null : apiKey);
    }
}
