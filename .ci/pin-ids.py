#!/usr/bin/env python3
"""Writes src/main/res/values/public.xml: every layout and string the project ships keeps the id
it has in the app's id tables (src/main/java/com/elvelio/jj/R$layout.java, R$string.java).
With --check it only tells whether the file is up to date (exit 1 if not)."""
import glob, os, re, sys

root = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
java = os.path.join(root, 'src/main/java/com/elvelio/jj')
res = os.path.join(root, 'src/main/res')


def table(name):
    text = open(os.path.join(java, name), encoding='utf-8').read()
    return dict(re.findall(r'int\s+(\w+)\s*=\s*(0x[0-9a-fA-F]+)\s*;', text))


layouts, strings = table('R$layout.java'), table('R$string.java')
shipped_layouts = sorted({os.path.splitext(os.path.basename(f))[0]
                          for f in glob.glob(os.path.join(res, 'layout*', '*.xml'))})
shipped_strings = set()
for f in glob.glob(os.path.join(res, 'values*', '*.xml')):
    shipped_strings |= set(re.findall(r'<string\s+name="(\w+)"', open(f, encoding='utf-8').read()))

lines = ['<?xml version="1.0" encoding="utf-8"?>',
         '<!-- Made by .ci/pin-ids.py from the id tables R$layout.java / R$string.java: do not edit. -->',
         '<resources>']
lines += ['    <public type="layout" name="%s" id="%s"/>' % (n, layouts[n]) for n in shipped_layouts if n in layouts]
lines += ['    <public type="string" name="%s" id="%s"/>' % (n, strings[n]) for n in sorted(shipped_strings) if n in strings]
lines.append('</resources>')
out = '\n'.join(lines) + '\n'
path = os.path.join(res, 'values', 'public.xml')
old = open(path, encoding='utf-8').read() if os.path.exists(path) else None
if '--check' in sys.argv:
    if old != out:
        sys.exit('public.xml is out of date: run python3 .ci/pin-ids.py')
elif old != out:
    open(path, 'w', encoding='utf-8').write(out)
