package jp.co.bravoro.alligatorxx.modules.shops.management

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import jp.co.bravoro.alligatorxx.R

// Label content for the category selector
internal val CategorySelectBoxLambda: @Composable () -> Unit = {
    Text(stringResource(R.string.shop_setting_category))
}
