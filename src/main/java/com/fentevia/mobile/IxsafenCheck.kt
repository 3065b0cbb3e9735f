package com.fentevia.mobile
