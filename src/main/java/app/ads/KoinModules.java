package app.ads;

import Sa.SideEffectHandler;

public abstract class KoinModules {
    public static final Xb.Module appModule;

    static {
        SideEffectHandler declaration = new SideEffectHandler(2);
        Xb.Module module = new Xb.Module();
        // The module is filled once, during class initialization.
        declaration.invoke(module);
        appModule = module;
    }
}
