/*
 * Adapts a z1_2 store to the v3.u5_2 interface. Setter and event calls wrap their arguments in a
 * task object and give it to store.b. The e, h and k getters also pass a fresh p0_2 holder into
 * their task and return what p1 yields for it, while b, c, f, l and n call the store directly.
 */
package app.remote;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

import r3.d1_2;
import r3.e1_2;
import r3.j1_2;
import r3.l1_2;
import r3.m1_2;
import r3.o1_2;
import r3.p0_2;
import r3.u1_2;
import r3.z1_2;

import v3.u5_2;

public final class RemoteStore implements u5_2 {
	public final z1_2 store;

	public RemoteStore(z1_2 store) {
		this.store = store;
	}

	@Override // v3.u5_2
	public void a(String name) {
		z1_2 store = this.store;
		store.b(new j1_2(store, name));
	}

	@Override // v3.u5_2
	public long b() {
		return this.store.e();
	}

	@Override // v3.u5_2
	public Map c(String key, String filter, boolean flag) {
		return this.store.j(key, filter, flag);
	}

	@Override // v3.u5_2
	public void d(String name) {
		z1_2 store = this.store;
		// d and g share d1_2, told apart by the last argument: 1 with a String name, 0 with a
		// Bundle.
		store.b(new d1_2(store, name, 1));
	}

	@Override // v3.u5_2
	public String e() {
		z1_2 store = this.store;
		p0_2 resultHolder = new p0_2();
		store.b(new m1_2(store, resultHolder));
		// e passes 50 to p1, while h and k pass 500; each returns whatever p1 gives back for its
		// own holder.
		return resultHolder.p1(50L);
	}

	@Override // v3.u5_2
	public int f(String name) {
		return this.store.d(name);
	}

	@Override // v3.u5_2
	public void g(Bundle bundle) {
		z1_2 store = this.store;
		store.b(new d1_2(store, bundle, 0));
	}

	@Override // v3.u5_2
	public String h() {
		z1_2 store = this.store;
		p0_2 resultHolder = new p0_2();
		store.b(new o1_2(store, resultHolder));
		return resultHolder.p1(500L);
	}

	@Override // v3.u5_2
	public void i(String key, String name, Bundle bundle) {
		z1_2 store = this.store;
		store.b(new e1_2(store, key, name, bundle));
	}

	@Override // v3.u5_2
	public void j(String key, String name, Bundle bundle) {
		z1_2 store = this.store;
		// j differs from i in its task type, u1_2 built with a trailing true instead of e1_2.
		store.b(new u1_2(store, key, name, bundle, true));
	}

	@Override // v3.u5_2
	public String k() {
		z1_2 store = this.store;
		p0_2 resultHolder = new p0_2();
		store.b(new l1_2(store, resultHolder));
		return resultHolder.p1(500L);
	}

	@Override // v3.u5_2
	public List l(String key, String filter) {
		return this.store.i(key, filter);
	}

	@Override // v3.u5_2
	public String n() {
		return this.store.h();
	}
}
