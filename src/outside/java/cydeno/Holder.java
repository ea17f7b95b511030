/*
 * Holds one mutable dispatcher reference, null until assigned.
 */
package cydeno;

public final class Holder {

    public p2.m0_2 dispatcher;

}
