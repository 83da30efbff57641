// Stand-in for the HUD host's model filter interface (the host is not part of this project).
package com.ixtanex.eswt.model;

public interface IModelFilter {
	boolean select(Object toTest);
}
