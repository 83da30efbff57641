// Stand-in for the HUD host's pair of values.
package com.ixtanex.util;

public class Pair<K, V> {
	public final K key;
	public final V value;

	public Pair(K key, V value) {
		this.key = key;
		this.value = value;
	}
}
