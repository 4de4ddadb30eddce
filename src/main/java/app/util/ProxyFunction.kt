/*
 * Adapts many unrelated one-argument callbacks to a single Function1 class: the captured target
 * and the integer kind fixed at construction pick one branch of the when-dispatch inside invoke.
 * Each branch casts p0 and target to the types it expects, so pairing a kind with the wrong target
 * or argument fails with ClassCastException when invoked, not when built. Most branches act
 * through the target's state and return Unit; others return a Boolean, a string, a float, null or
 * a new object. Kind 15 writes into one shared static holder, so its calls overwrite each other's
 * values.
 */
package app.util

import A1.f_2
import A1.i_2
import A1.w_2

import B0.I_2
import B0.z_2

import F0.D_2
import F0.G_2
import F0.P0_2

import I0.H_2

import R2.B_2
import R2.N_2
import R2.a0_2

import android.content.Context
import android.os.Bundle
import android.view.View

import androidx.fragment.app.E_2
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.c0_2

import b1.K_2

import java.net.URLEncoder

import kotlin.jvm.functions.Function1

import l0.s0_2

import m0.I0_2

import o0.X_2

import org.json.JSONObject

import t1.d0_2

import coroutines.CoroutineBuilder
import androidx.navigation.NavBackStackEntry
import androidx.compose.runtime.State

@Suppress("UNCHECKED_CAST")
class ProxyFunction(
    @JvmField val target: Any?,
    @JvmField val kind: Int
) : Function1<Any?, Any?> {

    /**
     * Binds a navigator to kind 14, the back-stack-entry branch; only navigator is stored as
     * target.
     */
    constructor(navigator: a0_2, options: N_2) : this(navigator, 14)

    /**
     * Wraps another Function1 as kind 8, which rescales a numeric argument before forwarding it to
     * the wrapped function.
     */
    constructor(function: Function1<*, *>) : this(function, 8)

    /**
     * Kinds outside 0..28, negatives included, fall to the else branch, which expects p0 to be a
     * t1.b_2 node.
     */
    override fun invoke(p0: Any?): Any? {
        when (kind) {
            0 -> {
                // SemanticsNode.findChildren creates kind 0 for fake role nodes: p0 is the fake
                // node's fresh config and target is the role whose a is handed on.
                w_2.e(p0 as i_2, (target as f_2).a)
                return Unit
            }
            1 -> {
                val p = p0 as MutableList<Float>
                // Appends the target's current value and returns true, matching the Boolean result
                // that MutableList.add gives.
                p.add((target as z_2).invoke() as Float)
                return true
            }
            2 -> {
                val p1 = p0 as I1.j_2
                (target as I_2).a(p1)
                return Unit
            }
            3 -> {
                val input = p0 as a1.c_2
                val master = target as G_2
                CoroutineBuilder.launch(master.v0(), null, null, D_2(master, input.a, null), 3)
                return Unit
            }
            4 -> {
                val scope = p0 as K_2
                val amount = ((target as l0.d_2).d() as Number).toFloat()
                val d1 = P0_2.d(scope, amount)
                val e1 = P0_2.e(scope, amount)
                // A zero e1 forces the ratio to 1.0 instead of dividing; for example d1 = 6 and e1
                // = 4 pass 1.5, while e1 = 0 passes 1.0.
                scope.k(if (e1 == 0.0f) 1.0f else d1 / e1)
                scope.r(P0_2.c)
                return Unit
            }
            5 -> {
                (p0 as Number).toFloat()
                return (target as O1.b_2).b0(56)
            }
            6 -> {
                (target as H3.g_2).i0 = true
                return Unit
            }
            7 -> {
                H_2.e.removeFrameCallback(target as I0.G_2)
                return Unit
            }
            8 -> {
                // Integer division truncates: 16,666,667 becomes 16, and any value below 1,000,000
                // becomes 0 before the wrapped callback sees it.
                val millis = (p0 as Number).toLong() / 1_000_000L
                val callback = target as Function1<Any?, Any?>
                return callback.invoke(millis)
            }
            9 -> {
                (target as S0.t_2).get((p0 as Number).toInt())
                // The looked-up value is discarded, so this kind returns null for every argument.
                return null
            }
            10 -> {
                val view: View = p0 as FragmentContainerView
                // A null manager makes this kind do nothing; a fragment is handled only when one
                // is registered under the view's id and L() is false.
                val fragmentManager = target as c0_2?
                if (fragmentManager != null) {
                    val fragment: E_2? = fragmentManager.A(view.id)
                    if (fragment != null && !fragmentManager.L()) {
                        val beginTransaction = androidx.fragment.app.a_2(fragmentManager)
                        beginTransaction.g(fragment)
                        // Checks the transaction's g flag after g(fragment) and before the
                        // transaction is passed to p.y with false.
                        if (beginTransaction.g) {
                            throw IllegalStateException("This transaction is already being added to the back stack")
                        }
                        beginTransaction.p.y(beginTransaction, false)
                    }
                }
                return Unit
            }
            11 -> {
                (target as t1.H_2).U(p0 as O1.b_2)
                return Unit
            }
            12 -> {
                val key = p0 as String
                // Returns true when the key is absent from c(), so the function selects keys the
                // target does not yet hold.
                return !(target as B_2).c().contains(key)
            }
            13 -> {
                val key = p0 as String
                // Same test against the Bundle: true only when the key is missing.
                return !(target as Bundle).containsKey(key)
            }
            14 -> {
                val backStackEntry = p0 as NavBackStackEntry
                // An entry without e, or one whose navigator maps e to null, yields null rather
                // than an entry.
                val old = backStackEntry.e ?: return null
                backStackEntry.b()
                val navigator = target as a0_2
                val newDestination = navigator.c(old) ?: return null
                // An unchanged destination returns the same entry; only a different one builds a
                // fresh entry from the owner's values and the new destination's arguments.
                if (newDestination != old) {
                    val state = navigator.b()
                    val args = newDestination.d(backStackEntry.b())
                    val owner = state.h
                    return y6.b_2.t(owner.a, newDestination, args, owner.k(), owner.p)
                }
                return backStackEntry
            }
            15 -> {
                val cameraX = p0 as D.x_2
                // The provider is one shared static object: each call overwrites its e and f, so
                // the returned reference reflects only the latest call.
                val provider = S.e_2.h
                provider.e = cameraX
                val context = i9.H_2.r(target as Context)
                provider.f = context
                return provider
            }
            16 -> return (target as D.x_2).j
            // Identity comparison prints a self-reference as "(this)" instead of recursing into
            // it; a null argument prints "null" through Kotlin's nullable toString.
            17 -> return if (p0 === target) "(this)" else p0.toString()
            18 -> return if (p0 === target) "(this)" else p0.toString()
            19 -> {
                val state = (target as k0.p_2).d.e(p0) as State?
                val packed = if (state != null) (state.value as O1.j_2).a else 0L
                // A missing state wraps 0L, so callers always receive a value object.
                return O1.j_2(packed)
            }
            20 -> {
                val r = p0 as l0.r_2
                // Each component is clamped before conversion; for example r.b = 1.3, r.c = 0.7
                // and r.d = -0.9 become 1.0, 0.5 and -0.5.
                val a = r.b.coerceIn(0.0f, 1.0f)
                val b = r.c.coerceIn(-0.5f, 0.5f)
                val c = r.d.coerceIn(-0.5f, 0.5f)
                return b1.u_2(b1.u_2.a(b1.p_2.b(a, b, c, r.a.coerceIn(0.0f, 1.0f), c1.d_2.t), target as c1.c_2))
            }
            21 -> {
                (p0 as K_2).b(((target as s0_2).h0.value as Number).toFloat())
                return Unit
            }
            22 -> {
                val node = target as m0.z_2
                // s0 runs only while r0 is set; otherwise the call is ignored.
                if (node.r0) {
                    node.s0.invoke()
                }
                return Unit
            }
            23 -> {
                val delta = (p0 as Number).toFloat()
                val scroll = target as I0_2
                // Adds the fraction e left from earlier calls, clamps to [0, d.f()], moves by the
                // rounded amount and keeps the new fraction. Example: f() = 10, delta = 2.3, e =
                // 0.4 and limit 100 give next 12.7, consumed 2.7, a move of 3 to 13, e = -0.3 and
                // a return of 2.3; with limit 12 it moves 2, sets e to 0 and returns 2.
                val next = scroll.a.f() + delta + scroll.e
                val clamped = next.coerceIn(0.0f, scroll.d.f().toFloat())
                val changed = next != clamped
                val current = scroll.a
                val consumed = clamped - current.f()
                val rounded = Math.round(consumed)
                current.i(current.f() + rounded)
                scroll.e = consumed - rounded
                // Reports the full delta as used unless clamping cut it short.
                return if (changed) consumed else delta
            }
            24 -> {
                val c2 = p0 as a1.c_2
                val stateObject = n0.l(c2.a)
                (target as n0.n_2).a.value = stateObject
                return Unit
            }
            25 -> {
                val done = p0 as Throwable
                val controller = target as n1.D_2
                // Passes the throwable to the current i, if any, then drops it, so a second call
                // finds null and does nothing.
                controller.i?.s(done)
                controller.i = null
                return Unit
            }
            26 -> {
                val key = p0 as String
                // opt returns null for an absent key, which leaves the pair null.
                val keyValue = (target as JSONObject).opt(key)
                var pair: String? = null
                if (keyValue != null) {
                    try {
                        // Both parts are form-encoded, so key "a b" with value 1 gives "a+b=1"; an
                        // encoding failure also leaves pair null.
                        val encoder = URLEncoder.encode(key, "UTF-8")
                        val val2 = URLEncoder.encode(keyValue.toString(), "UTF-8")
                        pair = "$encoder=$val2"
                    } catch (e: Exception) {
                        // 编码失败时返回 null
                    }
                }
                return pair
            }
            27 -> {
                val entry = p0 as Map.Entry<*, *>
                val key = entry.key
                val value = entry.value as r1.c0_2
                val owner = target as r1.E_2
                val index = owner.k0.k(key)
                // An index in k0 within [0, w) gives false and leaves the value alone; any other
                // index, negative ones included, calls a() on the value and gives true.
                if (index >= 0 && index < owner.w) {
                    return false
                }
                value.a()
                return true
            }
            28 -> {
                // The argument is negated on entry and again on return, so the result comes back
                // in the caller's sign.
                var damount = -(p0 as Number).toFloat()
                val v = target as t0.z_2
                // A direction that d() or c() reports as unavailable consumes nothing, and the
                // branch returns 0.
                if (damount < 0.0f && !v.d() || damount > 0.0f && !v.c()) {
                    damount = 0.0f
                } else {
                    // The pending amount e must be within ±0.5 on entry; a larger leftover throws.
                    if (!(Math.abs(v.e) <= 0.5f)) {
                        throw IllegalStateException("entered drag with non-zero pending scroll: " + v.e)
                    }
                    v.e += damount
                    // Only an accumulated magnitude above 0.5 triggers work; smaller amounts stay
                    // pending in e.
                    if (Math.abs(v.e) > 0.5f) {
                        run machinery@{
                            val oldScrollValue = v.c.value as t0.r_2
                            val f2 = v.e
                            // dy is the integer step that e9.c_2.b derives from the pending
                            // amount.
                            val dy = e9.c_2.b(f2)
                            if (!oldScrollValue.e) {
                                val list = oldScrollValue.g as List<*>
                                if (list.isNotEmpty()) {
                                    val a = oldScrollValue.a
                                    if (a != null) {
                                        val index = oldScrollValue.b - dy
                                        // The in-place path needs e false on the old value, a
                                        // non-empty item list, a non-null a and an index b - dy
                                        // inside [0, a.g).
                                        if (index >= 0 && index < a.g) {
                                            val sn = list.first() as t0.s_2
                                            val sn2 = list.last() as t0.s_2
                                            val orientation: X_2 = oldScrollValue.k
                                            val afterContent = oldScrollValue.i
                                            val beforeContent = oldScrollValue.h
                                            // 可见项足够时直接平移各项的偏移量
                                            val fits = if (dy < 0) {
                                                // Items shift in place only when both the first and
                                                // the last item keep more than |dy| of room; the
                                                // sign of dy selects which margins are measured.
                                                Math.min(
                                                    c9.r_2.b0(sn, orientation) + sn.m - beforeContent,
                                                    c9.r_2.b0(sn2, orientation) + sn2.m - afterContent
                                                ) > -dy
                                            } else {
                                                Math.min(
                                                    beforeContent - c9.r_2.b0(sn, orientation),
                                                    afterContent - c9.r_2.b0(sn2, orientation)
                                                ) > dy
                                            }
                                            if (fits) {
                                                oldScrollValue.b -= dy
                                                val size = list.size
                                                for (i in 0 until size) {
                                                    val itemNode = list[i] as t0.s_2
                                                    val ip = itemNode.p
                                                    // p packs two 32-bit ints: the high half is kept and
                                                    // dy is added to the low half, so high 5, low 100
                                                    // and dy -3 yield the pair (5, 97).
                                                    itemNode.p = com.facebook.appevents.m_2.b(
                                                        (ip shr 32).toInt(),
                                                        (ip and 0xFFFFFFFFL).toInt() + dy
                                                    )
                                                    val count = itemNode.f.size
                                                    for (ii in 0 until count) {
                                                        itemNode.i.a(ii, itemNode.b)
                                                    }
                                                }
                                                oldScrollValue.d = dy
                                                // c is set once a positive step occurs and is never
                                                // cleared here.
                                                if (!oldScrollValue.c && dy > 0) {
                                                    oldScrollValue.c = true
                                                }
                                                v.f(oldScrollValue, true)
                                                e2.d_2.E(v.p)
                                                // Reports f2 - v.e and returns early, skipping the
                                                // fallback below.
                                                v.h(f2 - v.e, oldScrollValue)
                                                return@machinery
                                            }
                                        }
                                    }
                                }
                            }
                            // Fallback: calls k() on h if present, then reports using the value
                            // from g().
                            v.h?.k()
                            v.h(f2 - v.e, v.g())
                        }
                    }
                    // A leftover above 0.5 after the pass is removed from the result and cleared,
                    // so the next call meets the entry check.
                    if (!(Math.abs(v.e) <= 0.5f)) {
                        damount -= v.e
                        v.e = 0.0f
                    }
                }
                return -damount
            }
            else -> {
                // For a node where J() holds: runs I() when b().b is set, adds each entry of b().g
                // at node.g(), then walks outward through l0_3, adding each coordinator's lines
                // until it reaches the owner's own coordinator.
                val node = p0 as t1.b_2
                if (node.J()) {
                    if (node.b().b) {
                        node.I()
                    }
                    val owner = target as t1.a_2
                    for (entry in node.b().g.entries) {
                        t1.a_2.a(owner, entry.key as r1.n_2, (entry.value as Number).toInt(), node.g())
                    }
                    // The !! needs the chain from node.g() to reach owner.a's coordinator;
                    // reaching null first throws NullPointerException.
                    var outerWrapper: d0_2 = node.g().l0_3!!
                    while (outerWrapper != (owner.a as t1.b_2).g()) {
                        for (line in owner.c(outerWrapper).keys as Set<r1.n_2>) {
                            t1.a_2.a(owner, line, owner.d(outerWrapper, line), outerWrapper)
                        }
                        outerWrapper = outerWrapper.l0_3!!
                    }
                }
                return Unit
            }
        }
    }
}
