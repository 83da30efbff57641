// Stand-in for the HUD host's mutable holder of one value.
package com.ixtanex.util;

public class ObjectHolder<T> {
	public T value;
}
