// Stand-in for an unidentified library internal that the R8-merged app/scan/DispatchLambda refers to, under the name it imports: only the members it calls.
package core;

/** Something a ComponentHolder can hold. */
public interface Component {
}
