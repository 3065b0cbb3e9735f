#!/usr/bin/env python3
"""Rebuilds not-built.txt: compiles, adds every source file that fails to the list, and repeats
until the build compiles. With --fresh it starts from an empty list (so files that compile now
come back in); otherwise it only adds to the present list."""
import re, subprocess, sys, os
root = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
lst = os.path.join(root, 'not-built.txt')
pat = re.compile(r'target/built-src/([^\s:]+\.(?:kt|java))')
keep = set() if '--fresh' in sys.argv else set(l.strip() for l in open(lst) if l.strip())
for round in range(60):
    open(lst, 'w').write(''.join(p + '\n' for p in sorted(keep)))
    out = subprocess.run(['mvn', '-B', '-o', 'compile'], cwd=root, capture_output=True, text=True).stdout
    open(os.path.join(root, 'target', 'not-built-last.log'), 'w').write(out)
    if 'BUILD SUCCESS' in out:
        print('compiles; %d files not built' % len(keep)); break
    bad = set(m.group(1) for line in out.splitlines() if '[ERROR]' in line for m in pat.finditer(line))
    bad = {p for p in bad if os.path.exists(os.path.join(root, 'src/main/java', p))}
    print('round %d: %d failing files' % (round, len(bad)), flush=True)
    if not bad:
        print(out[-4000:]); sys.exit(1)
    keep |= bad
