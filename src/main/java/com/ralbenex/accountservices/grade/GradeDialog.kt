/*
 * Builds the concrete rating dialog by inflating LayoutGradeBinding itself instead of using a
 * layout id. In initView it applies the companion-object width ratio, star tint and text styles.
 * These companion fields are static, so a value set once applies to every later GradeDialog. The
 * four GradeView getters pass binding views to GradeDialogPresenter. When no like text is
 * configured, the like label is filled with a string resource that includes the app name.
 */
package com.ralbenex.accountservices.grade

import android.content.Context
import android.content.pm.ApplicationInfo
import android.graphics.Color
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.Keep
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.children

import com.ralbenex.accountservices.R
import com.ralbenex.accountservices.databinding.LayoutGradeBinding
import com.blankj.utilcode.util.AppUtils

class GradeDialog(context: Context) : BaseGradeDialog(context) {

    companion object {
        // 弹窗宽度占屏幕的比例
        var dimAlpha = 0.75f

        // 星星的颜色,可自定义
        var starColor: Int? = null

        // 标题样式
        var titleStyle: TextStyle? = null

        // 喜欢文案样式
        var likeStyle: TextStyle? = null

        // 不喜欢文案样式
        var noLikeStyle: TextStyle? = null

        // 以后再说文案样式
        var talkLaterStyle: TextStyle? = null
    }

    @Keep
    data class TextStyle(
        // 文案
        val text: String? = null,
        // 字体颜色
        val textColor: Int = Color.parseColor("#545454"),
        // 字体大小
        val textSize: Float = 14f,
        // 是否显示
        val isShow: Boolean = true,
    ) {
        /**
         * A hidden style returns right after setting GONE and leaves text, color and size
         * untouched. A null or blank text keeps the view's current text, while the color and the
         * size in sp still apply.
         */
        fun setTextStyle(textView: TextView) {
            if (!isShow) {
                textView.visibility = View.GONE
                return
            } else {
                textView.visibility = View.VISIBLE
            }
            text?.let {
                if (!it.isBlank()) {
                    textView.text = text
                }
            }
            textView.setTextColor(textColor)
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize)
        }
    }

    lateinit var binding: LayoutGradeBinding

    override fun getLayoutId(): Int {
        // Returns 0 because setupContentView inflates the layout through view binding instead of a
        // layout resource.
        return 0
    }

    override fun setupContentView() {
        binding = LayoutGradeBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initView() {
        // super.initView binds the helper, but the binding views must exist first, which
        // setupContentView ensures.
        super.initView()
        setWidthRatio(dimAlpha)
        // Tints only direct children of starLayout that are AppCompatImageView; other child views
        // are skipped.
        starColor?.let { color ->
            binding.starLayout.children.forEach {
                (it as? AppCompatImageView)?.setColorFilter(color, android.graphics.PorterDuff.Mode.SRC_IN)
            }
        }
        titleStyle?.let {
            it.setTextStyle(binding.titleGradeText)
        }
        likeStyle?.let {
            it.setTextStyle(binding.likeText)
        }
        noLikeStyle?.let {
            it.setTextStyle(binding.noLikeText)
        }
        talkLaterStyle?.let {
            it.setTextStyle(binding.talkLaterText)
        }
        // This is true when there is no likeStyle or when its text is blank, so the label falls
        // back to the app-name string. A likeStyle with its own text keeps that text.
        if (likeStyle?.text.isNullOrBlank()) {
            // 获取App的名称 将名字设置到喜欢的文案当中
            val appName = try {
                val name = AppUtils.getAppName()
                // If AppUtils returns an empty name, the label resource from applicationInfo is
                // read instead. Any exception, such as a missing resource, falls back to the fixed
                // default name.
                if (name.isEmpty()) {
                    val applicationInfo: ApplicationInfo = context.applicationInfo
                    val stringId: Int = applicationInfo.labelRes

                    context.resources.getString(
                        stringId
                    )
                } else {
                    name
                }
            } catch (e: Exception) {
                e.printStackTrace()
                "应用"
            }
            binding.likeText.setText(context.resources.getString(R.string.bgas_grade_like, appName))
        }
    }

    override fun nextButton(): ImageView {
        return binding.closeImage
    }

    override fun goodReviewButton(): TextView {
        return binding.likeText
    }

    override fun feedbackButton(): TextView {
        return binding.noLikeText
    }

    override fun laterButton(): TextView {
        return binding.talkLaterText
    }
}
