/*
 * Implements a javax.inject Provider whose get() dispatches on the integer a to one of many build
 * recipes, each taking its input from the wrapped provider b. Most cases pair the value from b
 * with a static field of af in a new sl. Some of these wrap that sl in a one-element Set, and
 * others return a type or label chosen from a config value. The four constructors differ only in
 * ignored extra arguments. Because a and b are final, one Il always follows one recipe.
 */
package com.google.android.gms.internal.ads;

import java.util.Collections;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;

import javax.inject.Provider;

import org.json.JSONObject;

/**
 * A factory whose get() builds a new object on each call; a chooses which one.
 */
public final class Il implements Provider {
    /**
     * Selects the branch in get(); any value outside 0 to 28, negatives included, goes to the
     * default case.
     */
    public final int a;
    /**
     * Most cases call b.get() directly. Cases 4, 5, 6, 8, 9, 14, 15, 16 and 23 instead cast b
     * itself to a concrete type and read its fields, so b must be that exact type.
     */
    public final Provider b;

    /**
     * Without an explicit a, get() takes the case 0 branch.
     */
    public Il(Provider b) {
        this.a = 0;
        this.b = b;
    }

    @Override
    public final Object get() {
        int kind = this.a;
        Provider provider = this.b;
        // Each case casts the provider or its result to a fixed type, so b must match a. A
        // mismatch surfaces as ClassCastException inside get(), not at construction.
        switch (kind) {
            case 0: {
                Pl listener = (Pl) provider.get();
                Ze executor = af.a;
                // Throws NullPointerException if the static field is still null, before any sl is
                // built.
                Objects.requireNonNull(executor);
                return new sl(listener, executor);
            }
            case 1: {
                Ol listener = (Ol) provider.get();
                Ze executor = af.g;
                Set set = Collections.singleton(new sl(listener, executor));
                Objects.requireNonNull(set);
                return set;
            }
            case 2: {
                ml listener = (ml) provider.get();
                Ze executor = af.g;
                return new sl(listener, executor);
            }
            case 3: {
                lk source = (lk) provider.get();
                return new Ol(source);
            }
            case 4: {
                sm config = ((Ul) provider).a.a;
                Objects.requireNonNull(config);
                // Yields the immutable set {"banner"} when the config's d is set, otherwise an
                // immutable empty set.
                Set set = config.d != null ? Collections.singleton("banner") : Collections.emptySet();
                Objects.requireNonNull(set);
                return set;
            }
            case 5: {
                pm source = (pm) ((bm) provider).a.get();
                Objects.requireNonNull(source);
                // Returns whatever g() of the fetched object gives rather than building a new
                // object here.
                return source.g();
            }
            case 6: {
                T1.a_2 info = ((ch) provider).a();
                S1.M_2 unusedField = O1.l_2.B.c;
                String uuid = UUID.randomUUID().toString();
                JSONObject json = new JSONObject();
                // Each call draws a fresh random UUID and an empty JSON object, so each result
                // gets its own id.
                return new p6(uuid, info, "native", json, true);
            }
            case 7: {
                Mm listener = (Mm) provider.get();
                Ze executor = af.a;
                return new sl(listener, executor);
            }
            case 8: {
                om source = um.a(((um) ((fm) provider).a).a);
                em wrapper = new em(source);
                mm result = new mm();
                result.a = wrapper;
                return result;
            }
            case 9: {
                lw source = kj.a(((kj) provider).a);
                return new qm(source);
            }
            case 10: {
                Es listener = (Es) provider.get();
                Ze executor = af.a;
                Objects.requireNonNull(executor);
                return new sl(listener, executor);
            }
            case 11: {
                mo source = (mo) provider.get();
                return new Am(source);
            }
            case 12: {
                Nm result = (Nm) provider.get();
                Objects.requireNonNull(result);
                return result;
            }
            case 13: {
                ml listener = (ml) provider.get();
                Ze executor = af.g;
                return new sl(listener, executor);
            }
            case 14:
                // Cases 14 and 15 apply the same y == 3 test, so they always agree: 3 selects the
                // rewarded-interstitial variant, and any other value selects the rewarded one.
                return ((Tj) provider).a().o.y == 3 ? i7.REWARDED_INTERSTITIAL : i7.REWARD_BASED_VIDEO_AD;
            case 15:
                return ((Tj) provider).a().o.y == 3 ? "rewarded_interstitial" : "rewarded";
            case 16: {
                pg source = (pg) ((Vn) provider).a.get();
                Un listener = new Un(source);
                Ze executor = af.f;
                return new sl(listener, executor);
            }
            case 17:
            case 18:
            case 19:
            case 20:
            case 21:
            // All six values share one recipe and differ only in which provider b is wired in.
            case 22: {
                bo listener = (bo) provider.get();
                Ze executor = af.a;
                Objects.requireNonNull(executor);
                return new sl(listener, executor);
            }
            case 23: {
                Ze executor = af.a;
                Objects.requireNonNull(executor);
                eo sources = (eo) provider;
                g7 source = (g7) sources.a.get();
                Map map = ((Provider<Map>) sources.b).get();
                do_ listener = new do_(source, map);
                s8 flag = z8.K4;
                Set set;
                // The set holds one sl only when the value read for flag K4 is true; the cast
                // unboxes, so a null value throws NullPointerException.
                if ((Boolean) P1.r_2.d.c.a(flag)) {
                    set = Collections.singleton(new sl(listener, executor));
                } else {
                    set = Collections.emptySet();
                }
                Objects.requireNonNull(set);
                return set;
            }
            case 24:
            case 25:
            case 26:
            case 27: {
                ho listener = (ho) provider.get();
                Ze executor = af.a;
                Objects.requireNonNull(executor);
                return new sl(listener, executor);
            }
            case 28: {
                oo listener = (oo) provider.get();
                Ze executor = af.a;
                Objects.requireNonNull(executor);
                return new sl(listener, executor);
            }
            default: {
                // Builds an mo, the same type that case 11 expects from its own provider.
                po source = (po) provider.get();
                Ze executor = af.a;
                Objects.requireNonNull(executor);
                return new mo(source, executor);
            }
        }
    }

    public Il(Provider b, int a) {
        this.a = a;
        this.b = b;
    }

    /**
     * The third argument is ignored, so this overload behaves exactly like Il(b, a).
     */
    public Il(Provider b, int a, int ignored) {
        this.a = a;
        this.b = b;
    }

    public Il(Provider b, int a, Object ignored) {
        this.a = a;
        this.b = b;
    }
}
