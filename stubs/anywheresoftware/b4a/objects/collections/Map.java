// Stand-in for the B4A runtime: a map keeping its keys' order.
package anywheresoftware.b4a.objects.collections;

import java.util.LinkedHashMap;

import anywheresoftware.b4a.objects.AbsObjectWrapper;

public class Map extends AbsObjectWrapper<LinkedHashMap<Object, Object>> {
	public void Initialize() {
		setObject(new LinkedHashMap<Object, Object>());
	}

	public void Put(Object key, Object value) {
		getObject().put(key, value);
	}

	public int getSize() {
		return getObject().size();
	}

	public List Values() {
		List l = new List();
		l.Initialize();
		for (Object o : getObject().values())
			l.Add(o);
		return l;
	}
}
