/*
 * Empty abstract base type that declares no state or behaviour.
 */
package app.transition;

public abstract class BaseModel {
}
