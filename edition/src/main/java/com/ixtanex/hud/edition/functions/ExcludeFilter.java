/*
 * Model filter that rejects any object equal to an entry of the excluded array, where a null entry
 * matches null. A null array accepts everything.
 */
package com.ixtanex.hud.edition.functions;

import com.ixtanex.eswt.model.IModelFilter;

  class ExcludeFilter implements IModelFilter {
		private final Object[] excluded;
		public ExcludeFilter(Object[] excluded) {
			this.excluded = excluded;
		}
		public boolean select(Object toTest) {
			if(excluded == null) {
				return true;
			}
			for(Object exc : excluded) {
				if(exc == null) {
					if(toTest == null) {
						return false;
					}
				} else if(exc.equals(toTest)) {
					return false;
				}
			}
			return true;
		}
	}
