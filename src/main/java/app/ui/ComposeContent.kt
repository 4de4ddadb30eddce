/*
 * Renders, for kind 0, a Compose panel with an image and text for the current category, a
 * highlighted line, five category entries with an icon, a text card and a submit box. Any other
 * kind only forwards to content. The selection lives in a remembered MutableState that starts at
 * null, and it is read through a remembered State built from CategoryStateReader. A second
 * remembered state backs the card and the submit action. The five CategorySelector handlers and
 * SubmitAction are built over these states, and SubmitAction also over content. Nodes and groups
 * are opened and closed directly on the Composer in strict nesting order.
 */
package app.ui

import F0.U1_2

import I0.c0_2
import I0.*
import androidx.compose.foundation.e
import androidx.compose.foundation.layout.k
import com.facebook.appevents.Q
import y0.a
import r0.a

import com.google.protobuf.q0_2

import images.Image2

import r0.W_2
import r0.Y_2

import theme.AppColors
import theme.TextStyleFactory
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * Acts as a composable lambda that takes a Composer and a flags Int. kind picks the body: 0 for
 * the built-in panel, any other value for a pass-through around content. content is also what the
 * submit handler is built with.
 */
class ComposeContent(
    @JvmField val content: Function2<Any?, Any?, Any?>,
    @JvmField val kind: Int
) : Function2<Any?, Any?, Unit> {
    /**
     * p1 must be a Composer and p2 a Number, in that order. Either cast throws ClassCastException
     * otherwise.
     */
    override fun invoke(p1: Any?, p2: Any?) {
        // Kind 0 renders the category form; any other kind forwards to [content].
        when (this.kind) {
            0 -> {
                val composable = p1 as Composer
                // Only the low two bits of flags matter for skipping. For flags 2, 2 and 3 = 2, so
                // with composer.skipping set the whole body is skipped. Flags 0, 1 or 3 give 0, 1
                // or 3, so the body always runs.
                val flags = (p2 as Number).toInt()
                // Skip when the inputs are unchanged and the composer allows skipping.
                if ((flags and 3) == 2 && composable.skipping) {
                    composable.skipToGroupEnd()
                } else {
                    // modifier is the empty Modifier companion and starts every modifier chain
                    // below. bgColor is reused as the submit label colour, and bgBrush is reused
                    // for the submit background.
                    val modifier = Modifier
                    val basePaddingModifier = com.facebook.appevents.j_2.Q(modifier, y0.e_2.a(20))
                    val bgColor = b1.u_2.d
                    val bgBrush = b1.p_2.a
                    val backgroundWrapper = androidx.compose.foundation.a_2.b(basePaddingModifier, bgColor, bgBrush)
                    val paddingWrapper = androidx.compose.foundation.layout.a_2.f(backgroundWrapper, 16f, 18f)
                    
                    // centerHorizontal holds Alignment.TopStart, and centerVertical below holds
                    // Alignment.CenterHorizontally. Go by the values, not the names, when changing
                    // either.
                    val centerHorizontal = Alignment.TopStart
                    val rowLayoutPolicy = r0.p_2.e(centerHorizontal, false)
                    
                    val composer = composable
                    // The hash and local map are captured before startReusableNode, at this node's
                    // own position, and are written into the node further down.
                    val compositeHash1 = composer.compoundKeyHash
                    val compositionLocalMap1State = composer.currentCompositionLocalMap
                    
                    // The value that j4.c_2.C builds from paddingWrapper is what
                    // composedModifierSetter writes last, after the policy, locals and hash.
                    val composedModifier1 = j4.c_2.C(composable, paddingWrapper)
                    
                    // composedBlockFunc is the factory passed to createNode for all six layout
                    // nodes in this body, so every node here is created the same way.
                    val composedBlockFunc = t1.j_2.b
                    
                    // Each layout node follows the same sequence: open, create or reuse, set
                    // policy, locals, hash, modifier, then close with end(true). Reordering or
                    // dropping a step breaks the slot table.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(composedBlockFunc)
                    } else {
                        composer.useNode()
                    }
                    
                    val measurePolicySetter = t1.j_2.e
                    // The measure policy, the local map and the modifier each go through I0.s_2.U
                    // with their own setter from t1.j_2. Every node in this body uses the same
                    // order: policy, locals, hash, modifier.
                    I0.s_2.U(composable, rowLayoutPolicy, measurePolicySetter)
                    val localMapSetter = t1.j_2.d
                    I0.s_2.U(composable, compositionLocalMap1State, localMapSetter)
                    
                    val localBlockSetter = t1.j_2.f
                    // The hash is written only when inserting or when the remembered value
                    // differs. For example, a reused node whose stored hash already equals
                    // compositeHash1 skips i.d_2.g entirely.
                    if (composer.inserting || composer.rememberedValue() != compositeHash1) {
                        i.d_2.g(compositeHash1, composer, compositeHash1, localBlockSetter)
                    }
                    
                    val composedModifierSetter = t1.j_2.c
                    I0.s_2.U(composable, composedModifier1, composedModifierSetter)
                    
                    // This group and the column node opened next stay open past the text column
                    // and the category section. The trailing end calls at the bottom of the body
                    // close them.
                    composer.startReplaceGroup(633858592)
                    val verticalArrangement = r0.k_2.a
                    val spacedVert = r0.k_2.h(0f, Alignment.CenterVertically)
                    val centerVertical = Alignment.CenterHorizontally
                    val columnLayoutPolicy = r0.w_2.a(spacedVert, centerVertical, composable, 48)
                    
                    val compositeHash2 = composer.compoundKeyHash
                    val compositionLocalMap2State = composer.currentCompositionLocalMap
                    val composedModifier2 = j4.c_2.C(composable, modifier)
                    
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(composedBlockFunc)
                    } else {
                        composer.useNode()
                    }
                    
                    I0.s_2.U(composable, columnLayoutPolicy, measurePolicySetter)
                    I0.s_2.U(composable, compositionLocalMap2State, localMapSetter)
                    
                    if (composer.inserting || composer.rememberedValue() != compositeHash2) {
                        i.d_2.g(compositeHash2, composer, compositeHash2, localBlockSetter)
                    }
                    
                    I0.s_2.U(composable, composedModifier2, composedModifierSetter)
                    composer.startReplaceGroup(-901873989)
                    
                    val prevState1Val = composer.rememberedValue()
                    val emptyMarker1 = Composer.Empty
                    val statePolicy = c0_2.X
                    
                    // On the first pass rememberedValue returns Composer.Empty, so the state made
                    // from null is stored and the selection starts as null. Later passes get the
                    // same object back, so a choice survives recomposition. Remembered reads are
                    // matched by position, so adding another remembered value before this read
                    // would hand the wrong slot to this cast.
                    val mutableState1 = if (prevState1Val === emptyMarker1) {
                        val st = I0.s_2.N(null, statePolicy)
                        composer.updateRememberedValue(st)
                        st
                    } else {
                        prevState1Val
                    } as MutableState<Any?>
                    
                    // The result of A1.v_2.g is compared to Composer.Empty just like
                    // rememberedValue. The State over CategoryStateReader and mutableState1 is
                    // therefore built once and stored.
                    var selectedCategoryVal = A1.v_2.g(composer, false, -901869710)
                    if (selectedCategoryVal === emptyMarker1) {
                        selectedCategoryVal = I0.s_2.G(CategoryStateReader(mutableState1, 0))
                        composer.updateRememberedValue(selectedCategoryVal)
                    }
                    // Every later read of the selection goes through this State and casts to
                    // Category?. Null means nothing is chosen, and it drives the image fallback,
                    // the placeholder text, the submit enabled flag and the submit background.
                    val selectedCategoryState = selectedCategoryVal as State<Any?>
                    // Closes the group opened by the keyed read above; every Q or keyed read needs
                    // exactly one end(false).
                    composer.end(false)
                    
                    val imgModifier = androidx.compose.foundation.layout.d_2.h(modifier, 96f)
                    // With no selection the image uses a fixed drawable id. Otherwise it uses the
                    // selected Category's imageRes.
                    val state1Val = selectedCategoryState.getValue() as Category?
                    val imageResId = state1Val?.imageRes ?: 2131165465
                    
                    Image2.image(imgModifier, imageResId, null, null, composable, 6, 12)
                    
                    val textOuterModifier = androidx.compose.foundation.layout.a_2.g(modifier, 0f, 12f, 1)
                    composer.startReplaceGroup(633858592)
                    
                    // An inner column for the text, built with the same spacing and alignment
                    // arguments as the outer column, under textOuterModifier.
                    val textColLayoutPolicy = r0.w_2.a(r0.k_2.h(0f, Alignment.CenterVertically), centerVertical, composable, 48)
                    val compositeHash3 = composer.compoundKeyHash
                    val compositionLocalMap3State = composer.currentCompositionLocalMap
                    val composedModifier3 = j4.c_2.C(composable, textOuterModifier)
                    
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(composedBlockFunc)
                    } else {
                        composer.useNode()
                    }
                    
                    I0.s_2.U(composable, textColLayoutPolicy, measurePolicySetter)
                    I0.s_2.U(composable, compositionLocalMap3State, localMapSetter)
                    
                    if (composer.inserting || composer.rememberedValue() != compositeHash3) {
                        i.d_2.g(compositeHash3, composer, compositeHash3, localBlockSetter)
                    }
                    
                    I0.s_2.U(composable, composedModifier3, composedModifierSetter)
                    
                    // The two branches use different replace group keys. Switching between no
                    // selection and a selection therefore discards the old branch's slots instead
                    // of reusing them for a different set of texts.
                    val state2Val = selectedCategoryState.getValue() as Category?
                    if (state2Val == null) {
                        composer.startReplaceGroup(1146181353)
                        
                        // The placeholder shown while nothing is selected is a single fixed string
                        // resource styled with TextStyleFactory.style(400, 14).
                        val s1 = q0_2.Z(composable, 2131821028)
                        val titleStyle = TextStyleFactory.style(400, 14, composable)
                        val colorOnSurface = b1.u_2.b
                        
                        U1_2.b(
                            s1,
                            null,
                            colorOnSurface,
                            0L,
                            null,
                            null,
                            null,
                            0L,
                            null,
                            N1.g_2(3),
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            titleStyle,
                            composable,
                            384,
                            0,
                            65018
                        )
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(1146544115)
                        
                        // This branch runs only after the null check above, so the non-null cast
                        // matches. Title and description come from the Category's titleRes and
                        // descriptionRes.
                        val currentButton = selectedCategoryState.getValue() as Category
                        val s1 = q0_2.Z(composable, currentButton.titleRes)
                        val titleStyle = TextStyleFactory.style(600, 18, composable)
                        val titleColor = b1.u_2.b
                        val titleModifier = androidx.compose.foundation.layout.a_2.h(modifier, 0f, 0f, 0f, 7f, 7)
                        
                        U1_2.b(
                            s1,
                            titleModifier,
                            titleColor,
                            0L,
                            null,
                            null,
                            null,
                            0L,
                            null,
                            N1.g_2(3),
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            titleStyle,
                            composable,
                            432,
                            0,
                            65016
                        )
                        
                        val currentButton2 = selectedCategoryState.getValue() as Category
                        val s2 = q0_2.Z(composable, currentButton2.descriptionRes)
                        val descStyle = TextStyleFactory.style(400, 14, composable)
                        
                        U1_2.b(
                            s2,
                            null,
                            titleColor,
                            0L,
                            null,
                            null,
                            null,
                            0L,
                            null,
                            N1.g_2(3),
                            0L,
                            0,
                            false,
                            0,
                            2,
                            null,
                            descStyle,
                            composable,
                            384,
                            24576,
                            48634
                        )
                        composer.end(false)
                    }
                    
                    // end(true) closes the text column node, then end(false) closes its replace
                    // group. The node was opened inside the group, so it must close first.
                    composer.end(true)
                    composer.end(false)
                    
                    // The highlighted line sits after the text column. Its colour comes from
                    // b1.p_2.d(0xFFFFC700L), the same value that later tints the icon.
                    val s3 = q0_2.Z(composable, 2131821020)
                    val titleStyle2 = TextStyleFactory.style(700, 16, composable)
                    val highlightColor = b1.p_2.d(0xFFFFC700L)
                    
                    U1_2.b(
                        s3,
                        null,
                        highlightColor,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        titleStyle2,
                        composable,
                        384,
                        0,
                        65530
                    )
                    
                    // The node opened here has no replace group of its own. It stays open until
                    // the end(true) after the submit box, so the category column, icon, card and
                    // submit box all sit inside it.
                    val rowModifierStart = androidx.compose.foundation.layout.d_2.b(modifier, 1f)
                    val rowLayoutPolicy4 = r0.p_2.e(centerHorizontal, false)
                    val compositeHash4 = composer.compoundKeyHash
                    val compositionLocalMap4State = composer.currentCompositionLocalMap
                    val composedModifier4 = j4.c_2.C(composable, rowModifierStart)
                    
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(composedBlockFunc)
                    } else {
                        composer.useNode()
                    }
                    
                    I0.s_2.U(composable, rowLayoutPolicy4, measurePolicySetter)
                    I0.s_2.U(composable, compositionLocalMap4State, localMapSetter)
                    
                    if (composer.inserting || composer.rememberedValue() != compositeHash4) {
                        i.d_2.g(compositeHash4, composer, compositeHash4, localBlockSetter)
                    }
                    
                    I0.s_2.U(composable, composedModifier4, composedModifierSetter)
                    
                    val buttonRowScope = androidx.compose.foundation.layout.b_2.a
                    val modifierOuter = androidx.compose.foundation.layout.a_2.h(modifier, 0f, 14f, 0f, 0f, 13)
                    val buttonsModifier = androidx.compose.foundation.layout.a_2.g(modifierOuter, 10f, 0f, 2)
                    // This group and node hold the column of five category entries. The
                    // end(true)/end(false) pair after the fifth entry closes them.
                    composer.startReplaceGroup(445881026)
                    val buttonsColLayoutPolicy = W_2.a(r0.k_2.g(0f, Alignment.CenterHorizontally), Alignment.CenterVertically, composable, 48)
                    val compositeHash5 = composer.compoundKeyHash
                    val compositionLocalMap5State = composer.currentCompositionLocalMap
                    val composedModifier5 = j4.c_2.C(composable, buttonsModifier)
                    
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(composedBlockFunc)
                    } else {
                        composer.useNode()
                    }
                    
                    I0.s_2.U(composable, buttonsColLayoutPolicy, measurePolicySetter)
                    I0.s_2.U(composable, compositionLocalMap5State, localMapSetter)
                    
                    if (composer.inserting || composer.rememberedValue() != compositeHash5) {
                        i.d_2.g(compositeHash5, composer, compositeHash5, localBlockSetter)
                    }
                    
                    I0.s_2.U(composable, composedModifier5, composedModifierSetter)
                    
                    // Entries 1, 3 and 5 use modifier and pass 3126. Entries 2 and 4 use Y_2.a()
                    // and pass 3120. Keep each modifier with its own number if an entry is moved.
                    val categoryButtonModifier1 = modifier
                    val onCat1Val = selectedCategoryState.getValue() as Category?
                    composer.startReplaceGroup(-1085819683)
                    
                    val onCat1PrevVal = composer.rememberedValue()
                    // Each handler is a CategorySelector over mutableState1 with its own index, 0
                    // to 4. It is created once and never rebuilt. That is enough because
                    // mutableState1 is itself remembered, so the captured state never changes
                    // identity.
                    val onCat1Handler = if (onCat1PrevVal === emptyMarker1) {
                        val f = CategorySelector(mutableState1, 0)
                        composer.updateRememberedValue(f)
                        f
                    } else {
                        onCat1PrevVal
                    } as Function1<Category?, Unit>
                    composer.end(false)
                    // Each entry gets its own Category constant, the current selection and its
                    // handler. The small group around each handler read keeps every remembered
                    // handler in a separate slot.
                    android.support.v4.media.session.a_2.d(categoryButtonModifier1, Category.ONE, onCat1Val, onCat1Handler, composable, 3126)
                    
                    val categoryButtonModifier2 = Y_2.a()
                    val onCat2Val = selectedCategoryState.getValue() as Category?
                    composer.startReplaceGroup(-1085807235)
                    
                    val onCat2PrevVal = composer.rememberedValue()
                    val onCat2Handler = if (onCat2PrevVal === emptyMarker1) {
                        val f = CategorySelector(mutableState1, 1)
                        composer.updateRememberedValue(f)
                        f
                    } else {
                        onCat2PrevVal
                    } as Function1<Category?, Unit>
                    composer.end(false)
                    android.support.v4.media.session.a_2.d(categoryButtonModifier2, Category.TWO, onCat2Val, onCat2Handler, composable, 3120)
                    
                    val categoryButtonModifier3 = modifier
                    val onCat3Val = selectedCategoryState.getValue() as Category?
                    composer.startReplaceGroup(-1085795075)
                    
                    val onCat3PrevVal = composer.rememberedValue()
                    val onCat3Handler = if (onCat3PrevVal === emptyMarker1) {
                        val f = CategorySelector(mutableState1, 2)
                        composer.updateRememberedValue(f)
                        f
                    } else {
                        onCat3PrevVal
                    } as Function1<Category?, Unit>
                    composer.end(false)
                    android.support.v4.media.session.a_2.d(categoryButtonModifier3, Category.THREE, onCat3Val, onCat3Handler, composable, 3126)
                    
                    val categoryButtonModifier4 = Y_2.a()
                    val onCat4Val = selectedCategoryState.getValue() as Category?
                    composer.startReplaceGroup(-1085782595)
                    
                    val onCat4PrevVal = composer.rememberedValue()
                    val onCat4Handler = if (onCat4PrevVal === emptyMarker1) {
                        val f = CategorySelector(mutableState1, 3)
                        composer.updateRememberedValue(f)
                        f
                    } else {
                        onCat4PrevVal
                    } as Function1<Category?, Unit>
                    composer.end(false)
                    android.support.v4.media.session.a_2.d(categoryButtonModifier4, Category.FOUR, onCat4Val, onCat4Handler, composable, 3120)
                    
                    val categoryButtonModifier5 = modifier
                    val onCat5Val = selectedCategoryState.getValue() as Category?
                    composer.startReplaceGroup(-1085770467)
                    
                    val onCat5PrevVal = composer.rememberedValue()
                    val onCat5Handler = if (onCat5PrevVal === emptyMarker1) {
                        val f = CategorySelector(mutableState1, 4)
                        composer.updateRememberedValue(f)
                        f
                    } else {
                        onCat5PrevVal
                    } as Function1<Category?, Unit>
                    composer.end(false)
                    android.support.v4.media.session.a_2.d(categoryButtonModifier5, Category.FIVE, onCat5Val, onCat5Handler, composable, 3126)
                    
                    // Closes the category column node and then its group 445881026.
                    composer.end(true)
                    composer.end(false)
                    
                    val tint = b1.p_2.d(0xFFFFC700L)
                    // The icon is placed through buttonRowScope.b with Alignment.TopEnd and sized
                    // by d_2.k with 36f. Its tint matches the highlighted line.
                    val iconWrapper = buttonRowScope.b(modifier, Alignment.TopEnd)
                    val iconSizeModifier = androidx.compose.foundation.layout.d_2.k(iconWrapper, 36f)
                    Image2.icon(iconSizeModifier, 2131165384, tint, composable, 384, 0)
                    
                    // A second keyed read follows the same remember pattern as the selection. Here
                    // it yields the state shared by the card's TextInputContent and by
                    // SubmitAction, and the end(false) below closes its group.
                    val selectedValPrevVal = A1.v_2.g(composer, true, -901722804)
                    val selectedVal = if (selectedValPrevVal === emptyMarker1) {
                        val st = I0.s_2.N("", statePolicy)
                        composer.updateRememberedValue(st)
                        st
                    } else {
                        selectedValPrevVal
                    } as MutableState<Any?>
                    
                    composer.end(false)
                    
                    val cardModifier = androidx.compose.foundation.layout.a_2.g(modifier, 0f, 12f, 1)
                    val cardShape = y0.e_2.a(4)
                    val cardColor = 0L
                    val cardElevation = 0f
                    // The card's content is TextInputContent over selectedVal, passed through
                    // Q0.d_2.b with a fixed key, so the card reads and shows the same state that
                    // submit later receives.
                    val lambda = Q0.d_2.b(-817686693, TextInputContent(selectedVal, 1), composable)
                    E5.b_2.a(cardModifier, cardShape, cardColor, cardElevation, lambda, composable, 24582, 12)
                    
                    val rowSpacerModifier = androidx.compose.foundation.layout.d_2.b(modifier, 1f)
                    val submitButtonModifierWrapped = com.facebook.appevents.j_2.Q(rowSpacerModifier, y0.e_2.a(10f))
                    
                    // Submit is enabled only when a category is selected. The same null check
                    // picks the background below: AppColors.primary when selected, otherwise the
                    // value b1.u_2.b derives with 0.1f.
                    val state3Val = selectedCategoryState.getValue() as Category?
                    val buttonEnabled = state3Val != null
                    
                    composer.startReplaceGroup(-901643762)
                    // The submit handler captures content, so it is rebuilt whenever
                    // composer.changed reports a new content; otherwise a parent passing a
                    // different content would still reach the old one. The two states need no
                    // check because they are remembered and keep their identity.
                    val contentChanged = composer.changed(content)
                    val q2 = composer.rememberedValue()
                    
                    val submitHandler = if (contentChanged || q2 === emptyMarker1) {
                        val f = SubmitAction(content, selectedCategoryState, selectedVal, 0)
                        composer.updateRememberedValue(f)
                        f
                    } else {
                        q2
                    } as Function0<Unit>
                    composer.end(false)
                    
                    // The handler and buttonEnabled go into foundation a_2.e first. The chosen
                    // background is applied over that result, and a_2.g with 12f wraps the whole
                    // chain.
                    val buttonBgModifier = androidx.compose.foundation.layout.a_2.g(
                        androidx.compose.foundation.a_2.b(
                            androidx.compose.foundation.a_2.e(
                                submitButtonModifierWrapped,
                                buttonEnabled,
                                null,
                                submitHandler,
                                6
                            ),
                            if (selectedCategoryState.getValue() as Category? != null) AppColors.primary else b1.u_2.b(b1.u_2.b, 0.1f),
                            bgBrush
                        ),
                        0f,
                        12f,
                        1
                    )
                    // The submit box node is built like the category column, with the same group
                    // key 445881026 and policy arguments, but under buttonBgModifier.
                    composer.startReplaceGroup(445881026)
                    val submitColLayoutPolicy = W_2.a(r0.k_2.g(0f, Alignment.CenterHorizontally), Alignment.CenterVertically, composable, 48)
                    val compositeHash6 = composer.compoundKeyHash
                    val compositionLocalMap6State = composer.currentCompositionLocalMap
                    val composedModifier6 = j4.c_2.C(composable, buttonBgModifier)
                    
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(composedBlockFunc)
                    } else {
                        composer.useNode()
                    }
                    
                    I0.s_2.U(composable, submitColLayoutPolicy, measurePolicySetter)
                    I0.s_2.U(composable, compositionLocalMap6State, localMapSetter)
                    
                    if (composer.inserting || composer.rememberedValue() != compositeHash6) {
                        i.d_2.g(compositeHash6, composer, compositeHash6, localBlockSetter)
                    }
                    
                    I0.s_2.U(composable, composedModifier6, composedModifierSetter)
                    
                    val s4 = q0_2.Z(composable, 2131820964)
                    val btnTextStyle = TextStyleFactory.style(600, 14, composable)
                    
                    // The label uses bgColor, the panel's own background colour, drawn over the
                    // coloured submit background.
                    U1_2.b(
                        s4,
                        null,
                        bgColor,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        btnTextStyle,
                        composable,
                        384,
                        0,
                        65530
                    )
                    
                    // end(true) closes a node and end(false) a group. These calls unwind,
                    // innermost first, the submit node and its group, the node opened before the
                    // category column, and then the enclosing group and node.
                    composer.end(true)
                    composer.end(false)
                    composer.end(true)
                    composer.end(false)
                    composer.end(true)
                }
            }
            else -> {
                val composable = p1 as Composer
                val flags = (p2 as Number).toInt()
                if ((flags and 3) == 2 && composable.skipping) {
                    composable.skipToGroupEnd()
                } else {
                    // Forwards with flags 0. Since 0 and 3 = 0, a content built like this class
                    // never takes its skip path on this call and always runs its body.
                    this.content.invoke(composable, 0)
                }
            }
        }
    }
}
