// Stand-in for an unidentified library internal that the R8-merged app/scan/DispatchLambda refers to, under the name it imports: only the members it calls.
package holders;

import core.Component;

/** Holds one component. */
public final class ComponentHolder {
    public final Component component;

    public ComponentHolder(Component component) {
        this.component = component;
    }
}
