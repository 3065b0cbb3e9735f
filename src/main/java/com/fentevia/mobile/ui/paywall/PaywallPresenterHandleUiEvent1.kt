package com.fentevia.mobile.ui.paywall
