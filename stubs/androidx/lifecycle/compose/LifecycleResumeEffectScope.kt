// lifecycle-runtime-compose's resume effect scope under its earlier name (LifecycleResumeEffectScope).
package androidx.lifecycle.compose

typealias LifecycleResumeEffectScope = LifecycleResumePauseEffectScope
