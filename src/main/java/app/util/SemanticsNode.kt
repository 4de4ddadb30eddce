/*
 * Wraps a layout node as a semantics node and derives its tree links on demand: children are the
 * nearest layout descendants for which u0.f(8) holds, and the parent is found by walking up. When
 * mergingEnabled and config.e are both set, the node absorbs its non-merging descendants:
 * getVisibleChildren returns merged nodes and getConfig returns a combined copy built by
 * mergeConfigInto. findChildren may add fake nodes from withFakeNode; these have no children,
 * borrow their creator's coordinator and report it as parent.
 */
package app.util

import A1.f_2
import A1.i_2
import A1.n_2
import A1.o_2
import A1.s_2
import A1.y_2

import U5.A0_2

import kotlin.jvm.functions.Function1

import t1.H_2
import t1.d0_2

@Suppress("UNCHECKED_CAST")
class SemanticsNode(val outerCoordinator: U0.n_2, val mergingEnabled: Boolean, val layoutNode: H_2, @JvmField val config: i_2) {

    var isFake: Boolean = false
    var fakeParent: SemanticsNode? = null

    /**
     * The fresh config starts with e and i cleared before properties fills it. The depth handed on
     * is the own depth plus a large offset: at depth 3, a node with a role gets 1,000,000,003 and
     * one without gets 2,000,000,003.
     */
    fun withFakeNode(role: f_2?, properties: Function1<i_2, Any?>): SemanticsNode {
        val config = i_2()
        config.e = false
        config.i = false
        properties(config)

        val mockDepth = depth + if (role != null) 1_000_000_000 else 2_000_000_000

        val sp = SemanticsNode(
            n_2(properties),
            false,
            H_2(true, mockDepth),
            config
        )
        sp.isFake = true
        sp.fakeParent = this

        return sp
    }

    /**
     * Adds, in child order, the nearest descendants for which u0.f(8) holds; children failing E()
     * are skipped, deactivated ones (E0) unless includeDeactivated is set, and any other child is
     * searched through recursively.
     */
    fun collectNodes(target: H_2, arr: ArrayList<SemanticsNode>, includeDeactivated: Boolean) {
        val node = target.v()
        val arr2 = node.d

        for (i in 0 until node.i) {
            val nt = arr2[i] as H_2
            if (nt.E() && (includeDeactivated || !nt.E0)) {
                if (nt.u0.f(8)) {
                    arr.add(A0_2.l(nt, mergingEnabled))
                } else {
                    collectNodes(nt, arr, includeDeactivated)
                }
            }
        }
    }

    val coordinator: d0_2? get() {
        // A fake node has no layout of its own and uses its parent's coordinator, or null when
        // there is none.
        if (isFake) {
            return parent?.coordinator
        }

        // Prefers the coordinator from A0_2.z and falls back to outerCoordinator when that is
        // null.
        val lnCoord = A0_2.z(layoutNode)
        return t1.g_2.k(lnCoord ?: outerCoordinator, 8)
    }

    /**
     * Stops at descendants that merge themselves and adds them; non-merging children are searched
     * through unless their config.i is set.
     */
    fun collectMergedNodes(arr: MutableList<SemanticsNode>) {
        findChildren(includeReplacedNodes = false, includeAll = false)
            .forEach {
                if (it.isMergingActive) {
                    arr.add(it)
                } else if (!it.config.i) {
                    it.collectMergedNodes(arr)
                }
            }
    }

    /**
     * Both bounds fall back to a1.d_2.e when there is no coordinator or its Q0().k0_3 is false.
     */
    val localBounds: a1.d_2 get() = coordinator?.takeIf { it.Q0().k0_3 }?.let { r4.t_2.g(it) } ?: a1.d_2.e
    val rootBounds: a1.d_2 get() = coordinator?.takeIf { it.Q0().k0_3 }?.let { r4.t_2.h(it) } ?: a1.d_2.e

    /**
     * 本节点的子节点
     * [includeAll] 如果为 false 且 config.i 为 true , 则返回空列表
     * [includeReplacedNodes] 如果为 true , 则包含虚拟节点
     * [includeDeactivated] 如果为 true , 则包含已停用的节点
     */
    fun getVisibleChildren(
        includeAll: Boolean = !mergingEnabled,
        includeReplacedNodes: Boolean = false,
        includeDeactivated: Boolean = false
    ): List<SemanticsNode> {
        if (config.i && !includeAll) {
            return emptyList()
        }

        // A merging node returns its merged descendants, ignoring the other flags.
        if (isMergingActive) {
            val arr = ArrayList<SemanticsNode>()
            collectMergedNodes(arr)
            return arr
        }

        // includeDeactivated is passed as findChildren's includeAll, which in turn decides whether
        // collectNodes keeps deactivated nodes.
        return findChildren(
            includeReplacedNodes = includeReplacedNodes,
            includeAll = includeDeactivated
        )
    }

    fun getConfig(): i_2 = when {
        isMergingActive -> {
            // Merges into a copy, so the node's own config stays unchanged between calls.
            val c = i_2()
            c.e = config.e
            c.i = config.i
            c.d.putAll(config.d)
            mergeConfigInto(c)
            c
        } else -> config
    }

    /**
     * 虚拟节点返回创建它的节点, 否则沿 layoutNode 向上查找最近的语义节点
     */
    val parent: SemanticsNode? get() {
        fakeParent?.let {
            return it
        }

        var node: H_2? = null

        // With merging on, the nearest ancestor accepted by o_2.d is preferred; if there is none,
        // or merging is off, the nearest ancestor with u0.f(8) is used, and a root yields null.
        if (mergingEnabled) {
            node = layoutNode.t()
            while (node != null && !(o_2.d.invoke(node) as Boolean)) {
                node = node.t()
            }
        }

        if (node == null) {
            node = layoutNode.t()

            while (node != null) {
                if (node.u0.f(8)) {
                    break
                }

                node = node.t()
            }
        }

        return node?.let { A0_2.l(it, mergingEnabled) }
    }

    /**
     * Read once at construction from layoutNode.e.
     */
    val depth: Int = layoutNode.e

    val isMergingActive: Boolean get() = mergingEnabled && config.e

    fun isUnmergedLeaf(): Boolean {
        // Fake nodes and nodes with visible children are never leaves; otherwise any ancestor
        // whose p() config has e set makes the result false.
        if (!isFake && getVisibleChildren(includeAll = false, includeReplacedNodes = true).isEmpty()) {
            var childLnNode = layoutNode.t()

            while (childLnNode != null) {
                val nodeConfig = childLnNode.p()
                if (nodeConfig != null && nodeConfig.e) {
                    return false
                }
                childLnNode = childLnNode.t()
            }

            return true
        }

        return false
    }

    /**
     * 映射该合并节点的子节点配置
     */
    fun mergeConfigInto(into: i_2) {
        if (config.i) return

        findChildren(
            includeReplacedNodes = false,
            includeAll = false
        ).forEach {
            // 自身合并的子节点不参与映射
            if (!it.isMergingActive) {
                for ((a, b) in it.config.d.entries) {
                    val key = a as y_2<Any?>
                    // Each key's b combines the value already in into with the child's value; a
                    // null result keeps the existing entry.
                    val result = key.b.invoke(into.d[key], b)

                    if (result != null) into.d[key] = result
                }

                // Recurses depth-first, so grandchildren under non-merging children contribute as
                // well.
                it.mergeConfigInto(into)
            }
        }
    }

    fun findChildren(includeReplacedNodes: Boolean, includeAll: Boolean): List<SemanticsNode> {
        // Fake nodes never have children, which also keeps withFakeNode results from spawning
        // further fakes.
        if (isFake) return emptyList()

        val children = ArrayList<SemanticsNode>()
        collectNodes(layoutNode, children, includeAll)

        if (!includeReplacedNodes) {
            return children
        }

        // 有 role 时, 追加一个携带该 role 的虚拟节点
        config.d[s_2.s]
            .takeIf { config.e && children.isNotEmpty() }
            ?.let {
                it as f_2

                // Appended only when config.e is set and real children exist; the fake config
                // receives the role through ProxyFunction kind 0. A fake node for the first string
                // in s_2.a is then inserted at index 0, ahead of all others.
                children.add(withFakeNode(it, ProxyFunction(it, 0)))
            }

        // 有 s_2.a 列表时, 以其首个字符串在首位插入一个虚拟节点
        config.d[s_2.a]
            .takeIf { config.e && children.isNotEmpty() }
            ?.let {
                (it as List<*>).firstOrNull() as String?
            }
            ?.let { action ->
                children.add(0, withFakeNode(null, StringActionFunction(action, 0)))
            }
        return children
    }
}
