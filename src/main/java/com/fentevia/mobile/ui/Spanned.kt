package com.fentevia.mobile.ui
