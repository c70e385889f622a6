/*
 * Builds the Koin module once, during static initialization, by applying a SideEffectHandler
 * created with 2 to an empty Module.
 */
package app.ads;

import sequences.SideEffectHandler;

public abstract class KoinModules {
    public static final org.koin.core.module.Module appModule;

    static {
        SideEffectHandler declaration = new SideEffectHandler(2);
        org.koin.core.module.Module module = new org.koin.core.module.Module();
        declaration.invoke(module);
        appModule = module;
    }
}
