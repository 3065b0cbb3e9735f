package com.fentevia.mobile.util
