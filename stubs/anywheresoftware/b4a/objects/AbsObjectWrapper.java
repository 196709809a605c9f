// Stand-in for the B4A runtime: a wrapper of one Android object.
package anywheresoftware.b4a.objects;

public class AbsObjectWrapper<T> {
	private T object;

	public void setObject(T object) {
		this.object = object;
	}

	public T getObject() {
		if (object == null)
			throw new RuntimeException("Object should first be initialized (" + getClass().getSimpleName() + ").");
		return object;
	}

	public T getObjectOrNull() {
		return object;
	}

	@Override
	public String toString() {
		return getClass().getSimpleName() + " (" + object + ")";
	}
}
