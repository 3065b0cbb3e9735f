package com.fentevia.mobile.data.api
