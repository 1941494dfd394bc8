/*
 * Package-private class with no fields or behaviour, only a no-argument constructor.
 */
package com.galvetix.occupationbook.activity;

class EmptyStub {
    EmptyStub() {}
}
