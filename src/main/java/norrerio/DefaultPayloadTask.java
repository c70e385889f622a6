/*
 * Adds no behaviour of its own and inherits every handler from AdRequestCallback.
 */
package norrerio;

public final class DefaultPayloadTask extends AdRequestCallback
{
}
