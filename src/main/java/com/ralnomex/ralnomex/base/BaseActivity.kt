/*
 * Fixes one onCreate order for every screen that extends it, so init and initListener can rely on
 * both the binding and the content view being in place.
 */
package com.ralnomex.ralnomex.base

import android.app.Activity
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/**
 * Subclasses supply the binding through initBindingRef and the content view through initRoot; init
 * and initListener run once the content is set.
 */
abstract class BaseActivity<VB> : AppCompatActivity() {

    /**
     * Null until onCreate has run; only this class assigns it.
     */
    var binding: VB? = null
        private set

    val activity: Activity get() = this

    protected abstract fun initBindingRef(): VB

    protected abstract fun initRoot(): android.view.View?

    protected abstract fun init()

    protected abstract fun initListener()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Built before setContentView so initRoot can return the binding's root.
        binding = initBindingRef()
        setContentView(initRoot())
        init()
        initListener()
    }
}
