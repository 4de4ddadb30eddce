/*
 * Builds a panel from a ModeController, written out call by call against the Composer. There is a
 * full-size root node, and a panel node placed with Alignment.BottomCenter. The panel holds three
 * children: a toggle box with OFF and ON labels and an image, a box for the slider driven by
 * settingsState.timer, and a column with the SOS and DJ buttons. The panel's fade and the image's
 * position both follow one value chosen from isEffectActive. Click and change lambdas are
 * remembered in the composer and rebuilt only when settingsState changes. Every group and node
 * opened here must be closed in reverse order by the end calls near the bottom.
 */
package app.render

import F0.F1_2
import F0.U1_2
import I0.*
import app.flashmode.FlashMode
import app.util.ModeController
import U5.A0_2
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.layout.ContentScale
import b1.u_2
import com.google.protobuf.q0_2
import elements.BorderModifierNodeElement
import r0.W_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.BiasAlignment

fun OnOffSwitch(settingsState: ModeController, composer: Composer, changed: Int) {
  composer.startRestartGroup(-526026872)
  // When the caller left settingsState's bits (mask 6) at 0, the composer decides them: 4 if
  // settingsState differs from last time, 2 if it matches. For example, changed 0 with the same
  // object gives dirty 2, and a new object gives dirty 4.
  val dirty = if ((changed and 6) == 0) (if (composer.changed(settingsState)) 4 else 2) or changed else changed
  // The body is skipped only when dirty's low two bits are exactly 2 and the composer allows
  // skipping. Dirty 2 skips; dirty 4 gives 0 there, so the body recomposes.
  if ((dirty and 3) == 2 && composer.skipping) {
    composer.skipToGroupEnd()
  } else {
    composer.startDefaults()
    // With bit 1 of changed set and valid defaults, this jumps to the end of the defaults group;
    // there are no defaults to fill in between.
    if ((changed and 1) != 0 && !composer.defaultsInvalid) {
      composer.skipToGroupEnd()
    }
    composer.endDefaults()
    composer.consume(n7.i_2.a) as String
    val modifier = Modifier
    val fillMaxSize = androidx.compose.foundation.layout.d_2.b
    val center = Alignment.TopStart
    val rootPolicy = r0.p_2.e(center, false)
    val rootHash = composer.compoundKeyHash
    val rootLocals = composer.currentCompositionLocalMap
    val rootModifier = j4.c_2.C(composer, fillMaxSize)
    val constructor = t1.j_2.b
    // Each layout node below is opened the same way. The node is created on first composition
    // (composer.inserting) and reused on recomposition, and then its policy, locals, key hash and
    // modifier are handed over in that order.
    composer.startReusableNode()
    if (composer.inserting) {
      composer.createNode(constructor)
    } else {
      composer.useNode()
    }
    val setMeasurePolicy = t1.j_2.e
    I0.s_2.U(composer, rootPolicy, setMeasurePolicy)
    val setLocals = t1.j_2.d
    I0.s_2.U(composer, rootLocals, setLocals)
    val setCompositeKeyHash = t1.j_2.f
    // The key-hash step runs only on insert or when the remembered value differs from
    // compoundKeyHash, so an unchanged node skips it.
    if (composer.inserting || composer.rememberedValue() != rootHash) {
      i.d_2.g(rootHash, composer, rootHash, setCompositeKeyHash)
    }
    val setModifier = t1.j_2.c
    I0.s_2.U(composer, rootModifier, setModifier)
    val boxScope = androidx.compose.foundation.layout.b_2.a
    // One value, -1.0f while isEffectActive is true and 1.0f otherwise, labelled "alpha". It is
    // coerced into 0..1 for the panel, so -1 becomes 0 and 1 stays 1. The image also uses it as a
    // vertical bias, where -1 is the top edge and 1 the bottom edge.
    val alphaAnimation = l0.h_2.a(if (settingsState.isEffectActive.value) -1.0f else 1.0f, null, "alpha",
      composer, 3072, 22)
    val switchModifier = androidx.compose.foundation.layout.d_2.b(boxScope.b(modifier, Alignment.BottomCenter), 1.0f)
    val shadowColor = b1.p_2.d(3429713150L)
    val outerSpacing = 32f
    val cornerRadius = 100f
    // The first call takes shadowColor, 88f, outerSpacing, a cornerRadius shape and the coerced
    // alpha. A second cornerRadius shape is built for the fixed background colour, and
    // cornerRadius and 50f are passed to the outer call.
    val panelModifier = androidx.compose.foundation.layout.a_2.h(
      androidx.compose.foundation.a_2.b(
        i9.H_2.k(switchModifier, shadowColor, 88f, outerSpacing, y0.e_2.b(cornerRadius, cornerRadius, 0.0f, 12), false,
          (alphaAnimation.value as Number).toFloat().coerceIn(0.0f, 1.0f), true, 104),
        b1.p_2.d(4279505435L),
        y0.e_2.b(cornerRadius, cornerRadius, 0.0f, 12),
      ),
      0.0f, cornerRadius, 0.0f, 50f, 5,
    )
    // This replace group and the node opened after it hold the panel. The toggle, slider and
    // mode-column nodes are its children, so the panel closes only after all three.
    composer.startReplaceGroup(633858592)
    val centerHorizontally = Alignment.CenterVertically
    val rowArrangement = r0.k_2.h(0f, centerHorizontally)
    val centerVertically = Alignment.CenterHorizontally
    val rowPolicy = r0.w_2.a(rowArrangement, centerVertically, composer, 48)
    val rowHash = composer.compoundKeyHash
    val rowLocals = composer.currentCompositionLocalMap
    val rowModifier = j4.c_2.C(composer, panelModifier)
    composer.startReusableNode()
    if (composer.inserting) {
      composer.createNode(constructor)
    } else {
      composer.useNode()
    }
    I0.s_2.U(composer, rowPolicy, setMeasurePolicy)
    I0.s_2.U(composer, rowLocals, setLocals)
    if (composer.inserting || composer.rememberedValue() != rowHash) {
      i.d_2.g(rowHash, composer, rowHash, setCompositeKeyHash)
    }
    I0.s_2.U(composer, rowModifier, setModifier)
    val toggleModifier = j4.c_2.j(composer,
      androidx.compose.foundation.layout.d_2.c(androidx.compose.foundation.layout.d_2.k(modifier, 112f), 212f))
    // The toggle's background follows isEffectActive: a colour with 0.05f while active, a fixed
    // colour otherwise.
    val toggleBackground = if (settingsState.isEffectActive.value) {
      u_2.b(g8.a_2.e, 0.05f)
    } else {
      b1.p_2.d(4279571733L)
    }
    val rectangleShape = b1.p_2.a
    val toggleBox = androidx.compose.foundation.a_2.b(toggleModifier, toggleBackground, rectangleShape)
    val transparent = u_2.b
    val toggleElevation = 20f
    val columnSpacing = 20f
    val toggleShadow = i9.H_2.k(toggleBox, transparent, toggleElevation, 0.0f, null, true, 0.0f, false, 444)
    val borderWidth = 6f
    // The border is a vertical gradient between two colours, 6f wide on circleShape, added after
    // the toggle's background and elevation.
    val gradientColors = arrayOf(u_2(b1.p_2.c(16777215)), u_2(b1.p_2.c(570425343)))
    val borderBrush = Brush.verticalGradient(gradientColors.asList())
    val circleShape = y0.e_2.a
    val borderedToggle = toggleShadow.then(BorderModifierNodeElement(borderWidth, borderBrush, circleShape))
    composer.startReplaceGroup(1684226266)
    // (dirty and 0xe) xor 6 flips the flags: dirty 2 gives 4 and dirty 4 gives 2. Each remembered
    // lambda below is rebuilt when this result is above 4 and the composer reports a change, or
    // when dirty's mask-6 bits equal 4. Otherwise the remembered lambda is reused.
    val stateBits = dirty and 0xe xor 6
    val toggleInvalid = stateBits > 4 && composer.changed(settingsState) || (dirty and 6) == 4
    var toggleAction = composer.rememberedValue()
    val empty = Composer.Empty
    // Composer.Empty means nothing is remembered yet, so the first composition always builds the
    // lambda. The toggle, SOS and DJ use the same factory with kinds 0, 1 and 2.
    if (toggleInvalid || toggleAction == empty) {
      toggleAction = M7.c_2(settingsState, 0)
      composer.updateRememberedValue(toggleAction)
    }
    val onToggle = toggleAction as () -> Unit
    // end(false) closes the replace group that wraps a remembered lambda, while each node closes
    // with end(true).
    composer.end(false)
    val toggleArea = androidx.compose.foundation.layout.a_2.g(
      q0_2.S(borderedToggle, "on_off", onToggle, composer, 48), 0.0f, borderWidth, 1)
    val togglePolicy = r0.p_2.e(center, false)
    val toggleHash = composer.compoundKeyHash
    val toggleLocals = composer.currentCompositionLocalMap
    val toggleNodeModifier = j4.c_2.C(composer, toggleArea)
    composer.startReusableNode()
    if (composer.inserting) {
      composer.createNode(constructor)
    } else {
      composer.useNode()
    }
    I0.s_2.U(composer, togglePolicy, setMeasurePolicy)
    I0.s_2.U(composer, toggleLocals, setLocals)
    if (composer.inserting || composer.rememberedValue() != toggleHash) {
      i.d_2.g(toggleHash, composer, toggleHash, setCompositeKeyHash)
    }
    I0.s_2.U(composer, toggleNodeModifier, setModifier)
    val offStyle = g8.b_2.a(800, 22, composer)
    val offColor = g8.a_2.j
    // BiasAlignment places OFF at vertical bias -0.5 and ON at 0.5, halfway between the centre and
    // the top and bottom edges.
    U1_2.b("OFF", boxScope.b(modifier, BiasAlignment(0.0f, -0.5f)), offColor, 0L, null, null, null, 0L, null, null, 0L, 0,
      false, 0, 0, null, offStyle, composer, 390, 0, 65528)
    val onStyle = g8.b_2.a(800, 22, composer)
    val onColor = g8.a_2.e
    U1_2.b("ON", boxScope.b(modifier, BiasAlignment(0.0f, 0.5f)), onColor, 0L, null, null, null, 0L, null, null, 0L, 0,
      false, 0, 0, null, onStyle, composer, 390, 0, 65528)
    // The image, drawn with ContentScale.Fit, takes the same value as its vertical bias. It
    // settles at the top edge while the effect is active and at the bottom edge otherwise.
    A0_2.b(
      j4.c_2.j(composer, androidx.compose.foundation.layout.d_2.h(
        boxScope.b(modifier, BiasAlignment(0.0f, (alphaAnimation.value as Number).toFloat())), cornerRadius)),
      2131165491, ContentScale.Fit, null, composer, 384, 8,
    )
    // Closes the toggle node.
    composer.end(true)
    val sliderArea = androidx.compose.foundation.layout.d_2.c(androidx.compose.foundation.layout.d_2.b(
      androidx.compose.foundation.layout.a_2.g(modifier, 0.0f, outerSpacing, 1), 0.7f), 30f)
    composer.startReplaceGroup(2114825275)
    val sliderPolicy = r0.p_2.e(Alignment.Center, false)
    val sliderHash = composer.compoundKeyHash
    val sliderLocals = composer.currentCompositionLocalMap
    val sliderNodeModifier = j4.c_2.C(composer, sliderArea)
    composer.startReusableNode()
    if (composer.inserting) {
      composer.createNode(constructor)
    } else {
      composer.useNode()
    }
    I0.s_2.U(composer, sliderPolicy, setMeasurePolicy)
    I0.s_2.U(composer, sliderLocals, setLocals)
    if (composer.inserting || composer.rememberedValue() != sliderHash) {
      i.d_2.g(sliderHash, composer, sliderHash, setCompositeKeyHash)
    }
    I0.s_2.U(composer, sliderNodeModifier, setModifier)
    // The slider starts from settingsState.timer and is bounded to 1.0f..5.0f. Its change lambda
    // is remembered and rebuilt under the same rule as the toggle's.
    val level = settingsState.timer.f()
    val levelRange = 1.0f..5.0f
    val sliderModifier = androidx.compose.foundation.layout.d_2.b(modifier, 1.0f)
    composer.startReplaceGroup(1252486144)
    val levelInvalid = stateBits > 4 && composer.changed(settingsState) || (dirty and 6) == 4
    var levelAction = composer.rememberedValue()
    if (levelInvalid || levelAction == empty) {
      levelAction = D7.e_2(settingsState, 8)
      composer.updateRememberedValue(levelAction)
    }
    val onLevelChange = levelAction as (Any?) -> Unit
    composer.end(false)
    F1_2.a(level, onLevelChange, sliderModifier, true, null, null, null, 3, M7.b_2.a,
      Q0.d_2.b(1666863144, A7.c_2(settingsState, 2), composer), levelRange, composer, 918552960, 0)
    // Closes the slider node and then its replace group; the mode column that follows is still
    // inside the panel.
    composer.end(true)
    composer.end(false)
    val modeColumnModifier = androidx.compose.foundation.layout.d_2.b(modifier, 1.0f)
    composer.startReplaceGroup(445881026)
    val columnPolicy = W_2.a(r0.k_2.g(columnSpacing, centerVertically), centerHorizontally, composer, 48)
    val columnHash = composer.compoundKeyHash
    val columnLocals = composer.currentCompositionLocalMap
    val columnNodeModifier = j4.c_2.C(composer, modeColumnModifier)
    composer.startReusableNode()
    if (composer.inserting) {
      composer.createNode(constructor)
    } else {
      composer.useNode()
    }
    I0.s_2.U(composer, columnPolicy, setMeasurePolicy)
    I0.s_2.U(composer, columnLocals, setLocals)
    if (composer.inserting || composer.rememberedValue() != columnHash) {
      i.d_2.g(columnHash, composer, columnHash, setCompositeKeyHash)
    }
    I0.s_2.U(composer, columnNodeModifier, setModifier)
    val sosLabel = q0_2.Z(composer, 2131821001)
    val sosStyle = g8.b_2.a(600, 14, composer)
    val sosBase = j4.c_2.j(composer, modifier)
    val buttonColor = g8.a_2.i
    val sosBackground = androidx.compose.foundation.a_2.b(sosBase, buttonColor, rectangleShape)
    val selectedBrush = g8.a_2.l
    val selectedMode = settingsState.currentMode
    // The selected brush gets 1 for the current mode and 0 otherwise. With currentMode SOS, the
    // SOS button gets 1 and DJ gets 0; with any other mode besides SOS or DJ, both get 0.
    val sosBordered = androidx.compose.foundation.a_2.a(sosBackground, selectedBrush, null,
      if (selectedMode.value == FlashMode.SOS) 1 else 0, 2)
    composer.startReplaceGroup(1252551876)
    val sosInvalid = stateBits > 4 && composer.changed(settingsState) || (dirty and 6) == 4
    var sosAction = composer.rememberedValue()
    if (sosInvalid || sosAction == empty) {
      sosAction = M7.c_2(settingsState, 1)
      composer.updateRememberedValue(sosAction)
    }
    val onSos = sosAction as () -> Unit
    composer.end(false)
    // The "sos" and "dj" labels go with onSos and onDj. Both buttons share buttonColor, 24f
    // horizontal and 10f vertical padding, and the 600/14 style arguments.
    val sosButton = q0_2.T(sosBordered, "sos", onSos, composer, 48)
    val verticalPadding = 10f
    val horizontalPadding = 24f
    U1_2.b(sosLabel, androidx.compose.foundation.layout.a_2.f(sosButton, horizontalPadding, verticalPadding), 0L, 0L,
      null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, sosStyle, composer, 0, 0, 65532)
    val djLabel = q0_2.Z(composer, 2131820673)
    val djStyle = g8.b_2.a(600, 14, composer)
    val djBordered = androidx.compose.foundation.a_2.a(
      androidx.compose.foundation.a_2.b(j4.c_2.j(composer, modifier), buttonColor, rectangleShape),
      selectedBrush, null, if (selectedMode.value == FlashMode.DJ) 1 else 0, 2)
    composer.startReplaceGroup(1252573411)
    val djInvalid = stateBits > 4 && composer.changed(settingsState) || (dirty and 6) == 4
    var djAction = composer.rememberedValue()
    if (djInvalid || djAction == empty) {
      djAction = M7.c_2(settingsState, 2)
      composer.updateRememberedValue(djAction)
    }
    val onDj = djAction as () -> Unit
    composer.end(false)
    U1_2.b(djLabel, androidx.compose.foundation.layout.a_2.f(q0_2.T(djBordered, "dj", onDj, composer, 48),
      horizontalPadding, verticalPadding), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
      djStyle, composer, 0, 0, 65532)
    // Closing reverses the opening: the column node, its group, the panel node, the panel group,
    // then the root node.
    composer.end(true)
    composer.end(false)
    composer.end(true)
    composer.end(false)
    composer.end(true)
  }
  val scope = composer.endRestartGroup()
  // The composer returns a restart scope only when one is needed. The object stored in it keeps
  // settingsState and the caller's changed flags rather than dirty.
  if (scope != null) {
    scope.d = R7.b_2(settingsState, changed, 3)
  }
}
